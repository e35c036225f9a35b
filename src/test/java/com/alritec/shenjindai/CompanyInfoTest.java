/*
 * Drives the company-information screen against the LendingServer that AppTest starts, then checks
 * what server.store holds. The helpers reach the screen through the account screen's company entry
 * and wait for demo's data. They feed it pictures by answering the gallery, camera or
 * image-selector intent the screen starts with a generated one-colour PNG, and they pick regions
 * in PCAListActivity. Saves are checked in the user's company JSON and the uploads map. The red
 * channel of an uploaded image tells which picture went to which field. Each test logs in with
 * loginAs first, so the screen's requests carry a token.
 */
package com.alritec.shenjindai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alritec.shenjindai.activity.center.user.CompanyInformationActivity;
import com.alritec.shenjindai.activity.center.user.MaterialCertificationActivity;
import com.alritec.shenjindai.activity.center.user.PCAListActivity;
import com.alritec.shenjindai.activity.center.user.UserInfoActivity;
import com.alritec.shenjindai.bean.CityInfoBean;
import com.alritec.server.LendingServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/** Company information (load, checks, pictures, save, delete) and the materials list. */
public class CompanyInfoTest extends AppTest {

    /**
     * Reads a TextView's current text by id as a plain String for equals checks.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the company screen from the account list and waits for demo's company. */
    private CompanyInformationActivity openDemo() throws Exception {
        // Starting from the account screen gives the company screen the intent that screen builds,
        // not a hand-made one.
        UserInfoActivity account = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        account.findViewById(R.id.user_info_company).performClick();
        final CompanyInformationActivity company = Robolectric.buildActivity(CompanyInformationActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        // The data loads asynchronously, and the name field showing demo's stored company name
        // marks the answer as applied.
        waitUntil(() -> "深圳示例科技有限公司".equals(text(company, R.id.company_info_name)));
        return company;
    }

    private LinearLayout materials(Activity company) {
        return (LinearLayout) company.findViewById(R.id.ll_filedata_container);
    }

    /** Picks a picture from the gallery for the ID scan or logo view. */
    private File galleryPick(Activity company, int imageView, int color) throws Exception {
        // The click opens the photo dialog. Its pick button starts a gallery intent for a result,
        // which is answered with the file Uri of a new one-colour PNG.
        company.findViewById(imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_dialog_pick).performClick();
        Intent gallery = shadowOf(company).getNextStartedActivityForResult().intent;
        File file = picture(color);
        shadowOf(company).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** Takes a picture of one colour with the camera for the ID scan or logo view. */
    private void cameraShot(Activity company, int imageView, int color) throws Exception {
        company.findViewById(imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_dialog_take).performClick();
        Intent camera = shadowOf(company).getNextStartedActivityForResult().intent;
        // The screen chooses where the camera writes, so the picture is written to that Uri
        // through the content resolver, and the result carries no data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        draw(color, app().getContentResolver().openOutputStream(output));
        shadowOf(company).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Adds a picture of one colour to the materials through the image selector. */
    private void addMaterial(Activity company, int color) throws Exception {
        LinearLayout container = materials(company);
        // The last child of the materials container is the add slot, and its image opens the image
        // selector.
        container.getChildAt(container.getChildCount() - 1).findViewById(R.id.iv_fileimage).performClick();
        Intent selector = shadowOf(company).getNextStartedActivityForResult().intent;
        // The reply is the list the selector was given plus one new path, so materials already
        // chosen stay chosen.
        ArrayList<String> chosen = selector.getStringArrayListExtra("default_list");
        chosen.add(picture(color).getAbsolutePath());
        shadowOf(company).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", chosen));
    }

    /** The red of the middle pixel of an uploaded picture. */
    private int red(String path) {
        // Uploads are keyed by the path the server returned; the bytes are decoded and the middle
        // pixel of the 16 by 16 image is read.
        byte[] jpeg = server.store.uploads.get(path);
        return Color.red(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(8, 8));
    }

    /** A PNG file of one colour. */
    private File picture(int color) throws Exception {
        // The colour is in the file name, so different colours get separate files and a repeated
        // colour rewrites the same file.
        File file = new File(app().getCacheDir(), "picked" + color + ".png");
        draw(color, new FileOutputStream(file));
        return file;
    }

    private static void draw(int color, OutputStream out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Closing the stream before returning makes sure the whole image is written before the
        // screen reads it.
        out.close();
    }

    private void pickRegion(Activity host, int view, String name) throws Exception {
        host.findViewById(view).performClick();
        PCAListActivity pca = Robolectric.buildActivity(PCAListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) pca.findViewById(R.id.listView1);
        // The region list loads asynchronously, so the test waits until it has rows.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by their bean's name and clicked by position.
            if (name.equals(((CityInfoBean) list.getAdapter().getItem(i)).name)) {
                list.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void loadsTheStoredCompany() throws Exception {
        loginAs("demo");
        final CompanyInformationActivity company = openDemo();
        // These values come from demo's stored company, which the later tests change and then read
        // back.
        assertEquals("500", text(company, R.id.company_info_registered_capital));
        assertEquals("2010-05-06", text(company, R.id.company_info_date));
        assertEquals("广东", text(company, R.id.company_info_enterprise_province));
        assertEquals("深圳", text(company, R.id.company_info_enterprise_city));
        // Three children are the two stored materials plus the add slot.
        assertEquals(3, materials(company).getChildCount());
        final ImageView logo = (ImageView) company.findViewById(R.id.company_info_corporate_logo_ImageView);
        final Drawable placeholder = company.getResources().getDrawable(R.drawable.btn_upload_photo_bg);
        // The logo is fetched after the page loads; a drawable whose intrinsic width differs from
        // the upload placeholder's shows that the fetched image replaced it.
        waitUntil(() -> logo.getDrawable() != null
                && logo.getDrawable().getIntrinsicWidth() != placeholder.getIntrinsicWidth());
    }

    @Test
    public void eachRequiredFieldIsChecked() throws Exception {
        loginAs("zero");
        // zero has no company; its answer is held until the placeholder shown before it is known
        final CountDownLatch answer = new CountDownLatch(1);
        // This route replaces the server's answer for the path: it blocks on the latch, then
        // answers with an empty material list.
        server.route("/company/obtain", request -> {
            answer.await();
            return LendingServer.ok(new JSONObject().put("enterprise_material", new JSONArray()));
        });
        final CompanyInformationActivity company = Robolectric.buildActivity(CompanyInformationActivity.class)
                .setup().get();
        // The child shown before the answer; once it is replaced, the screen has rebuilt the list
        // from the answer, leaving only the add slot.
        final View placeholder = materials(company).getChildAt(0);
        answer.countDown();
        waitUntil(() -> materials(company).getChildAt(0) != placeholder);
        assertEquals(1, materials(company).getChildCount());
        int[] fields = {R.id.company_info_registered_capital, R.id.company_info_name, R.id.company_info_date,
                R.id.company_info_business_address, R.id.company_info_phone,
                R.id.company_info_business_contact_name, R.id.company_info_business_contact_phone,
                R.id.company_info_enterprise_province, R.id.company_info_enterprise_city};
        String[] toasts = {"注册资金不能为空", "企业名称不能为空", "成立日期不能为空", "营业地址不能为空", "企业电话不能为空",
                "企业联系人姓名不能为空", "企业联系人电话不能为空", "企业所在省份不能为空", "企业所在城市不能为空"};
        // Each save click must stop at the first empty field, in this order. Filling that field
        // with "1" moves the check on to the next one, so the loop proves both the order and each
        // field's toast.
        for (int i = 0; i < fields.length; i++) {
            company.findViewById(R.id.title_right).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((TextView) company.findViewById(fields[i])).setText("1");
        }
        company.findViewById(R.id.title_right).performClick();
        // After the text fields, the ID scan and then the logo are required.
        assertEquals("法人身份证扫描不能为空", ShadowToast.getTextOfLatestToast());
        galleryPick(company, R.id.company_info_corporate_identity_ImageView, Color.BLUE);
        company.findViewById(R.id.title_right).performClick();
        assertEquals("企业logo不能为空", ShadowToast.getTextOfLatestToast());
        // No save reached the server, so zero still has no company.
        assertEquals(null, server.store.users.get("zero").optJSONObject("company"));
    }

    @Test
    public void savesPicturesDateAndRegionThenReloads() throws Exception {
        // The seeded uploads are counted so the test can require exactly three new ones: the ID
        // scan, the logo and one material.
        int seededUploads = server.store.uploads.size();
        loginAs("demo");
        final CompanyInformationActivity company = openDemo();
        JSONObject stored = server.store.users.get("demo").getJSONObject("company");
        JSONArray oldMaterials = stored.getJSONArray("enterprise_material");

        company.findViewById(R.id.company_info_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based here, so 2 is March and the field must read 2012-03-03.
        date.updateDate(2012, 2, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "2012-03-03".equals(text(company, R.id.company_info_date)));
        pickRegion(company, R.id.company_info_enterprise_province, "浙江");
        pickRegion(company, R.id.company_info_enterprise_city, "杭州");
        assertEquals("杭州", text(company, R.id.company_info_enterprise_city));

        galleryPick(company, R.id.company_info_corporate_identity_ImageView, Color.BLUE);
        File logo = galleryPick(company, R.id.company_info_corporate_logo_ImageView, Color.RED);
        // The picked file's bytes are kept to show, after the save, that uploading the logo left
        // the user's file unchanged.
        byte[] picked = Files.readAllBytes(logo.toPath());
        addMaterial(company, Color.GREEN);
        // Two stored materials, the new one and the add slot.
        assertEquals(4, materials(company).getChildCount());

        company.findViewById(R.id.title_right).performClick();
        // The screen finishes itself after a successful save.
        waitUntil(company::isFinishing);
        // Regions are stored as codes, while the reloaded screen shows them as names again.
        assertEquals("3", stored.getString("province"));
        assertEquals("31", stored.getString("city"));
        assertEquals("2012-03-03", stored.getString("establishment_date"));
        assertEquals(seededUploads + 3, server.store.uploads.size());
        // Blue has a low red channel and red a high one. Comparing to the 0x80 midpoint tells the
        // ID scan from the logo without depending on exact pixel values.
        assertTrue(red(stored.getString("id_scan")) < 0x80);
        assertTrue(red(stored.getString("logo")) > 0x80);
        assertTrue(Arrays.equals(picked, Files.readAllBytes(logo.toPath())));
        JSONArray saved = stored.getJSONArray("enterprise_material");
        // The two old entries keep their places ahead of the new upload.
        assertEquals(3, saved.length());
        assertEquals(oldMaterials.getString(0), saved.getString(0));
        assertEquals(oldMaterials.getString(1), saved.getString(1));

        final CompanyInformationActivity again = openDemo();
        assertEquals("浙江", text(again, R.id.company_info_enterprise_province));
        assertEquals("杭州", text(again, R.id.company_info_enterprise_city));
        assertEquals("2012-03-03", text(again, R.id.company_info_date));
        // The reloaded screen shows three materials plus the add slot.
        assertEquals(4, materials(again).getChildCount());
    }

    @Test
    public void deletingAMaterialAsksFirstAndRemovesThatOne() throws Exception {
        loginAs("demo");
        CompanyInformationActivity company = openDemo();
        JSONObject stored = server.store.users.get("demo").getJSONObject("company");
        String first = stored.getJSONArray("enterprise_material").getString(0);
        LinearLayout container = materials(company);
        // The newest material is shown first: child 0 is the second stored one.
        View delete = container.getChildAt(0).findViewById(R.id.iv_btndelete);
        delete.performClick();
        // Cancel keeps the material; confirm then removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertEquals(3, container.getChildCount());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals(2, container.getChildCount());

        // Child 1 is now the add slot. Its selector intent lists the remaining material as the
        // server origin followed by its stored path.
        container.getChildAt(1).findViewById(R.id.iv_fileimage).performClick();
        Intent selector = shadowOf(company).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList(server.origin() + first), selector.getStringArrayListExtra("default_list"));
        String idScan = stored.getString("id_scan");
        company.findViewById(R.id.company_info_corporate_identity_ImageView).performClick();
        // The photo dialog is opened and cancelled, which must leave the stored ID scan unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_dialog_cancel).performClick();
        company.findViewById(R.id.title_right).performClick();
        waitUntil(company::isFinishing);
        JSONArray saved = stored.getJSONArray("enterprise_material");
        assertEquals(1, saved.length());
        assertEquals(first, saved.getString(0));
        assertEquals(idScan, stored.getString("id_scan"));

        company = openDemo();
        materials(company).getChildAt(0).findViewById(R.id.iv_btndelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        company.findViewById(R.id.title_right).performClick();
        waitUntil(company::isFinishing);
        // Deleting the last material saves an empty list.
        assertEquals(0, stored.getJSONArray("enterprise_material").length());
    }

    @Test
    public void aFailedMaterialUploadClosesItsProgressDialog() throws Exception {
        loginAs("demo");
        CompanyInformationActivity company = openDemo();
        addMaterial(company, Color.GREEN);
        // The upload first throws and then answers with an empty file_url. Each failure must show
        // its own toast, close the progress dialog and keep the screen open.
        server.route("/upload/file", request -> { throw new Exception("down"); });
        company.findViewById(R.id.title_right).performClick();
        waitForToast(company.getString(R.string.generic_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.route("/upload/file", request -> LendingServer.ok(new JSONObject().put("file_url", "")));
        company.findViewById(R.id.title_right).performClick();
        waitForToast(company.getString(R.string.iamgeuploadfailed));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Neither failed save finished the screen.
        assertFalse(company.isFinishing());
    }

    @Test
    public void theIdScanAndLogoTakenWithTheCameraAreSaved() throws Exception {
        loginAs("demo");
        CompanyInformationActivity company = openDemo();
        // The colours are swapped relative to the gallery test, so the red checks also show that
        // each camera picture reached its own field.
        cameraShot(company, R.id.company_info_corporate_identity_ImageView, Color.RED);
        cameraShot(company, R.id.company_info_corporate_logo_ImageView, Color.BLUE);
        company.findViewById(R.id.title_right).performClick();
        waitUntil(company::isFinishing);
        JSONObject stored = server.store.users.get("demo").getJSONObject("company");
        assertTrue(red(stored.getString("id_scan")) > 0x80);
        assertTrue(red(stored.getString("logo")) < 0x80);
    }

    @Test
    public void materialsListedWithTheirStatus() throws Exception {
        loginAs("demo");
        UserInfoActivity account = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        account.findViewById(R.id.user_info_material).performClick();
        MaterialCertificationActivity materials = Robolectric.buildActivity(MaterialCertificationActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) materials.findViewById(R.id.listView1);
        // Four rows, one per status in states.
        waitUntil(() -> list.getAdapter().getCount() == 4);
        String[] states = {"已认证", "审核中", "未通过", "未提交"};
        // The expected text colour for each status; the last two statuses share red.
        int[] colors = {0xff84bd45, materials.getResources().getColor(R.color.blue),
                materials.getResources().getColor(R.color.red), materials.getResources().getColor(R.color.red)};
        for (int i = 0; i < 4; i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView state = (TextView) row.findViewById(R.id.tv_mc_state);
            assertEquals(states[i], state.getText().toString());
            assertEquals(colors[i], state.getCurrentTextColor());
        }
    }
}
