/*
 * Binds one investment bid into a reused list row. convert reads the InvestmentListInfo strings,
 * formats the amount, period and rate, and shows or hides the lock, novice, award and
 * additional-rate views. The award badge is written twice: once from award status, then again in
 * the closing chain on additional status and category type, so the later write sets what the row
 * finally shows. Each branch of that closing chain sets the visibility of kong, the novice image
 * and the additional-rate text, so these never keep a state from an earlier bid. Amount, progress
 * and award proportion go through Double.valueOf, so they must be numeric strings.
 */
package com.alritec.shenjindai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.InvestmentListInfo;
import com.alritec.tool.util.ImageUtil;
import com.alritec.tool.util.StringUtils;
import com.alritec.tool.view.RoundProgressBar;

import java.text.DecimalFormat;
import java.util.List;

public class InvestmentItemsAdapter extends BaseQuickAdapter<InvestmentListInfo> {

    /**
     * Rebuilt at the start of every convert call. The pattern gives two decimals and no grouping,
     * so 2.5 prints as "2.50" and 12345.678 as "12345.68".
     */
    private DecimalFormat df;

    public InvestmentItemsAdapter(int layoutResId, List<InvestmentListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvestmentListInfo item) {
        df = new DecimalFormat("######0.00");
        TextView interestRate = helper
                .getView(R.id.homepage_fragment_item_interestRate);
        TextView tvTitle = helper.getView(R.id.tv_bid_title);
        RelativeLayout  award = helper.getView(R.id.investment_award);
        TextView awardPre=helper.getView(R.id.rl_investment_award);
        // A recycled row keeps the badge of the bid it showed before, so it starts hidden.
        awardPre.setVisibility(View.GONE);
        ImageView iv_type = helper.getView(R.id.iv_bid_type);
        TextView mouth = helper.getView(R.id.homepage_fragment_item_tv_month);
        TextView money = helper.getView(R.id.homepage_fragment_item_tv_money);
        RoundProgressBar progressBar = helper
                .getView(R.id.homepage_fragment_item_pb_progress);
        TextView tvAdditionalAprs = helper.getView(R.id.tv_additional_aprs);
        ImageView rlInvestmentNoviceContainer=helper.getView(R.id.imageView3);
        // Category "8" picks the new_so drawable and any other id picks the standard one. Whether
        // the image shows at all is settled later in the closing chain.
        if (item.getCategory_id().equals("8")){
            rlInvestmentNoviceContainer.setImageResource(R.drawable.new_so);
        }else {
            rlInvestmentNoviceContainer.setImageResource(R.drawable.investment_novice_standard1);
        }
        View kong = helper.getView(R.id.view3);

        // Amounts of 10000 or more are shown in ten-thousands with the 万 suffix. For example,
        // 25000 becomes "2.50万" and 10000 becomes "1.00万", while 8000 becomes "8000.00" followed
        // by the default yuan string.
        double count_money = Double.valueOf(item.getAmount());
        if (count_money / 10000 >= 1) {
            money.setText(df.format(count_money / 10000) + "万");
        } else {
            money.setText(df.format(count_money) + getString(R.string.common_display_yuan_default));
        }

        // Award status "-1" hides the award badge. The percentage shows only for a positive
        // proportion.
        if (item.getAward_status().equals("-1")) {
            award.setVisibility(View.GONE);
        }else {
            award.setVisibility(View.VISIBLE);

            // A proportion of "1.5" gives the badge text "1.5%". A proportion of "0" or below
            // leaves the badge hidden by the reset at the top of convert.
            if(Double.valueOf(item.getAward_proportion())>0){
               double additionalApr = Double.valueOf(item.getAward_proportion());
                awardPre.setText(String.valueOf((additionalApr)+"%"));
                awardPre.setVisibility(View.VISIBLE);
            }
        }
        ImageView suo = helper.getView(R.id.suo);

        tvTitle.setText(item.getName());
        // The lock image is set both ways, so a reused row never keeps the lock of a
        // password-protected bid it showed before.
        if (!StringUtils.isEmpty2(item.getPassword_status())) {
            suo.setVisibility(View.VISIBLE);
        } else {
            suo.setVisibility(View.GONE);
        }

        interestRate.setText(item.getApr());

        // With a picture URL, the shared ImageLoader fills iv_type. Without one, any pending load
        // for this reused view is cancelled and the drawable cleared, so an image requested for an
        // earlier bid does not land in this row.
        if (!StringUtils.isEmpty(item.getPic())) {
            iv_type.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.getPic(),
                    iv_type, ImageUtil.getImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(iv_type);
            iv_type.setImageDrawable(null);
        }

        // Repay type "5" gives the period in days and any other type in months. For example,
        // period "30" becomes "30" followed by the day string.
        if (item.getRepay_type().equals("5")) {
            mouth.setText(item.getPeriod() + getString(R.string.common_day));
        } else {
            mouth.setText(item.getPeriod() + getString(R.string.common_month));

        }

        Double progress = Double.valueOf(item.getProgress());
        // The ring shows the status name once progress reaches 100 or when the status is not "3".
        // The names for fully repaid, full awaiting review, and repaying or buyback each set their
        // own ring and text color. With status "3" and progress 45, the else branch runs: the ring
        // gets one fixed color and no label.
        if (progress >= 100 || !"3".equals(item.getStatus())) {
            progressBar.setText(item.getStatus_name());
            if ("已还完".equals(item.getStatus_name())) {
                progressBar.setRoundProgressColor(0xff84e6bf);
                progressBar.setTextColor(0xff84e6bf);
            }
            if ("满标待审".equals(item.getStatus_name())) {
                progressBar.setRoundProgressColor(0xfffa9b8e);
                progressBar.setTextColor(0xfffa9b8e);
            }
            if ("还款中".equals(item.getStatus_name())
                    || "回购中".equals(item.getStatus_name())) {
                progressBar.setRoundProgressColor(0xfffad76e);
                progressBar.setTextColor(0xfffad76e);
            }
        } else {
            progressBar.setRoundProgressColor(0xff71b8f5);
            progressBar.setTextColor(0xff71b8f5);
            progressBar.setText(null);
        }
        progressBar.setProgress(StringUtils.getDoubleFormat(progress, 1));
        // Additional status "1" is checked before category type. It shows the novice image, and
        // when an additional APR is present it fills fmd_additional_apr with that APR as a double.
        // If award status is not "-1" it also rewrites the badge from the award proportion,
        // whatever its sign. Without an additional APR the additional rate is hidden.
        if ("1".equals(item.getAdditionalStatus())) {
            kong.setVisibility(View.GONE);
            rlInvestmentNoviceContainer.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(item.getAdditional_apr())) {
                if (item.getAward_status().equals("-1")) {
                    award.setVisibility(View.GONE);
                    double additionalApr = Double.valueOf(item.getAdditional_apr());
                    tvAdditionalAprs.setVisibility(View.VISIBLE);
                    tvAdditionalAprs.setText(String.format(mContext.getString(R.string.fmd_additional_apr), additionalApr));
                }else {
                    award.setVisibility(View.VISIBLE);
                    double additionalApr = Double.valueOf(item.getAdditional_apr());
                    awardPre.setText((Double.valueOf(item.getAward_proportion()))+"%");
                    awardPre.setVisibility(View.VISIBLE);
                    tvAdditionalAprs.setVisibility(View.VISIBLE);
                    tvAdditionalAprs.setText(String.format(mContext.getString(R.string.fmd_additional_apr), additionalApr));
                }
            } else {
                tvAdditionalAprs.setVisibility(View.GONE);
            }
        } else if ("1".equals(item.getCategory_type())) {
            kong.setVisibility(View.VISIBLE);
            rlInvestmentNoviceContainer.setVisibility(View.GONE);
            iv_type.setVisibility(View.VISIBLE);

            tvAdditionalAprs.setVisibility(View.GONE);
            if (!"1".equals(item.getAdditionalStatus()))
            {
                if(Double.valueOf(item.getAward_proportion())>0){
                    awardPre.setText((Double.valueOf(item.getAward_proportion()))+"%");
                    awardPre.setVisibility(View.VISIBLE);
                }
            }
        } else if ("2".equals(item.getCategory_type())) {
            kong.setVisibility(View.VISIBLE);
            rlInvestmentNoviceContainer.setVisibility(View.GONE);
            iv_type.setVisibility(View.VISIBLE);

            tvAdditionalAprs.setVisibility(View.GONE);
            double additionalApr = Double.valueOf(item.getAward_proportion());
            if (additionalApr > 0) {
                awardPre.setVisibility(View.VISIBLE);
                awardPre.setText((String.valueOf(additionalApr) )+ "%");
            }
        } else if ("3".equals(item.getCategory_type())) {
            tvAdditionalAprs.setVisibility(View.GONE);
            kong.setVisibility(View.VISIBLE);
            rlInvestmentNoviceContainer.setVisibility(View.GONE);
            iv_type.setVisibility(View.VISIBLE);
            double additionalApr = Double.valueOf(item.getAward_proportion());
            if (additionalApr > 0) {
                awardPre.setVisibility(View.VISIBLE);
                awardPre.setText((String.valueOf(additionalApr)  )+ "%");
            }
        } else {
            rlInvestmentNoviceContainer.setVisibility(View.GONE);
            kong.setVisibility(View.VISIBLE);
            iv_type.setVisibility(View.VISIBLE);
            tvAdditionalAprs.setVisibility(View.GONE);
        }

    }


    /**
     * Looks the string up through the base adapter's mContext, so it works only once the adapter
     * holds a context.
     */
    private String getString(int id) {
        return mContext.getString(id);
    }

}
