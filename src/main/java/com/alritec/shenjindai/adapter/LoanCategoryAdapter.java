/*
 * Shows loan categories with four row layouts, one for each item-type constant on
 * LoanCategoryBean. convert switches on the view type, but every case calls updateItemData, so
 * each layout must hold every view id that method writes. An item whose type matches none of the
 * four constants is left unbound.
 */
package com.alritec.shenjindai.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritec.shenjindai.R;
import com.alritec.shenjindai.bean.LoanCategoryBean;

import java.util.List;

public class LoanCategoryAdapter extends BaseMultiItemQuickAdapter<LoanCategoryBean> {


    public LoanCategoryAdapter(List<LoanCategoryBean> data) {
        super(data);
        // Each registration links an item type to its layout, and the adapter inflates the layout
        // that matches each item's type.
        addItemType(LoanCategoryBean.type_one, R.layout.activity_loan_category_item);
        addItemType(LoanCategoryBean.type_two, R.layout.activity_loan_category_item2);
        addItemType(LoanCategoryBean.type_three, R.layout.activity_loan_category_item3);
        addItemType(LoanCategoryBean.type_four, R.layout.activity_loan_category_item4);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanCategoryBean item) {
        switch (helper.getItemViewType()) {
            case LoanCategoryBean.type_one:
                updateItemData(helper, item);
                break;
            case LoanCategoryBean.type_two:
                updateItemData(helper, item);
                break;
            case LoanCategoryBean.type_three:
                updateItemData(helper, item);
                break;
            case LoanCategoryBean.type_four:
                updateItemData(helper, item);
                break;
        }
    }

    private void updateItemData(BaseViewHolder vHolder, LoanCategoryBean bean) {
        // The maximum amount is parsed as an int and divided by 10000 with integer division, so
        // "50000" shows as "5" and "15000" as "1". The minimum is passed as given. A maximum that
        // is not an integer makes parseInt throw NumberFormatException. The intro and borrow-now
        // views get child click listeners.
        vHolder.setText(R.id.tv_loan_amount, mContext.getString(R.string.fmd_loan_amount,
                bean.loan_amount_min, String.valueOf(Integer.parseInt(bean.loan_amount_max) / 10000)))
                .setText(R.id.tv_apr, mContext.getString(R.string.fmd_loan_apr, bean.apr_min, bean.apr_max))
                .setText(R.id.tv_loanName, bean.name)
                .setOnClickListener(R.id.tv_moreintro, new BaseQuickAdapter.OnItemChildClickListener())
                .setOnClickListener(R.id.btn_now_borrower, new BaseQuickAdapter.OnItemChildClickListener());
        // Only the category named "天标" uses the day-period bounds; every other name uses the month
        // bounds.
        if ("天标".equals(bean.name)) {
            vHolder.setText(R.id.tv_period,
                    mContext.getString(R.string.fmd_loan_day_period, bean.period_days_min, bean.period_days_max));
        } else {
            vHolder.setText(R.id.tv_period,
                    mContext.getString(R.string.fmd_loan_month_period, bean.period_min, bean.period_max));
        }
    }


}
