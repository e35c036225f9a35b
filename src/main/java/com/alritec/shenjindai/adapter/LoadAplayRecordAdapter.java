/*
 * Fills one row per loan application. getView inflates the row once, keeps its five TextViews in a
 * Hondler stored as the view's tag, and on each call writes the time, amounts, loan type and
 * status of the item at that position. The status colors are read once in the constructor and
 * chosen by an exact match on the status text.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.LoanApplayListInfo;
import com.alritec.tool.pulltorefresh.PullToRefreshListView;

import java.util.List;

//借款状态
public class LoadAplayRecordAdapter extends QLBaseAdapter<LoanApplayListInfo, PullToRefreshListView> {

    /**
     * The same list handed to super. getView reads every position from this reference, so changes
     * to it show on the next redraw.
     */
    private List<LoanApplayListInfo> list;

    private Context context;
    private int green;
    private int darkorange;
    private int red;

    /**
     * A view holder kept as the row's tag, so a reused row skips its findViewById lookups.
     */
    private class Hondler {
        private TextView loan_type, time, applay_money, through_money, status;
    }

    public LoadAplayRecordAdapter(Context context,
                                  List<LoanApplayListInfo> list) {
        super(context, list);
        this.list = list;
        this.context = context;
        red = context.getResources().getColor(R.color.red);
        darkorange = context.getResources().getColor(R.color.darkorange);
        green = context.getResources().getColor(R.color.new_green);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Hondler hondler;
        // A null view means there is no row to reuse: the layout is inflated and its views looked
        // up once. Otherwise the holder saved in the tag is taken back.
        if (view == null) {
            hondler = new Hondler();
            view = View.inflate(context, R.layout.activity_applay_record_adapter, null);
            hondler.time = (TextView) view.findViewById(R.id.loan_adapter_time);
            hondler.loan_type = (TextView) view.findViewById(R.id.loan_type);//贷款类型
            hondler.applay_money = (TextView) view.findViewById(R.id.loan_adapter_applay_money);//申请额度
            hondler.through_money = (TextView) view.findViewById(R.id.loan_adapter_through_money);//放款额度
            hondler.status = (TextView) view.findViewById(R.id.loan_adapter_status);//审核状态
            view.setTag(hondler);
        } else {
            hondler = (Hondler) view.getTag();
        }
        hondler.time.setText(list.get(i).getVerify_time());
        hondler.applay_money.setText(list.get(i).getAmount());
        hondler.through_money.setText(list.get(i).getIncome_amount());
        hondler.status.setText(list.get(i).getStatus());
        // 贷款类型的展示
        hondler.loan_type.setText(list.get(i).getAmount_type());

        // Approved shows in green, pending in dark orange and rejected in red. Any other status
        // text leaves the TextView's color as it was.
        if (list.get(i).getStatus().equals("审核通过")) {
            hondler.status.setTextColor(green);
        } else if (list.get(i).getStatus().equals("待审核")) {
            hondler.status.setTextColor(darkorange);
        } else if (list.get(i).getStatus().equals("审核未通过")) {
            hondler.status.setTextColor(red);
        }


        return view;
    }

}
