/*
 * Lists a loan's repayment schedule. getView inflates a row once, keeps its TextViews in a Hondler
 * tag, then writes the period number, amounts, date, overdue days and status for position i.
 * Binding a paid row also writes the static size on MyLaonAdvanceRepaymentActivity, so drawing
 * this list feeds state on that screen.
 */
package com.alritec.shenjindai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alritec.shenjindai.R;
import com.alritec.shenjindai.activity.center.wdjk.MyLaonAdvanceRepaymentActivity;
import com.alritec.shenjindai.bean.LoanRepaymentInfo;
import com.alritec.tool.view.ScrollableListView;

import java.util.List;

/**
 * 还款信息
 */
public class LoanRepaymentAdapter extends QLBaseAdapter<LoanRepaymentInfo, ScrollableListView> {

    private List<LoanRepaymentInfo> list;
    /**
     * Read once in the constructor; the dark gray used for unpaid rows is read again on each bind.
     */
    private int greenColor;
    private Context context;

    private class Hondler {
        private TextView first_phase, return_money, actual_return_money,
                actual_return_Interest, pre_repayment_date, overdue_days,
                ststus, xian;

    }

    public LoanRepaymentAdapter(Context context, List<LoanRepaymentInfo> list) {
        super(context, list);
        this.context = context;
        this.list = list;
        greenColor = context.getResources().getColor(R.color.green);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Hondler hondler;
        // Inflates and looks up the views only when there is no row to reuse; a reused row hands
        // back its holder from the tag.
        if (view == null) {
            hondler = new Hondler();
            view = View.inflate(context, R.layout.activity_myloan_repayment_details_adapter, null);
            hondler.first_phase = (TextView) view.findViewById(R.id.myloan_first_phase);//期数
            hondler.return_money = (TextView) view.findViewById(R.id.myloan_return_money);//应还款额度
            hondler.actual_return_money = (TextView) view.findViewById(R.id.myloan_actual_return_money);//已经还的额度
            hondler.actual_return_Interest = (TextView) view.findViewById(R.id.myloan_actual_return_Interest);//已经还的利息
            hondler.pre_repayment_date = (TextView) view.findViewById(R.id.myloan_pre_repayment_date);//还款时间
            hondler.overdue_days = (TextView) view.findViewById(R.id.myloan_overdue_days);//逾期天数
            hondler.ststus = (TextView) view.findViewById(R.id.myloan_first_phase_status);//还款状态
            hondler.xian = (TextView) view.findViewById(R.id.textView0);//线
            view.setTag(hondler);
        } else {
            hondler = (Hondler) view.getTag();
        }

        // For example, period 3 becomes "第3期". The amounts get the 元 suffix and the overdue count
        // gets 天.
        hondler.first_phase.setText("第" + list.get(i).getPeriod_no() + "期");
        hondler.return_money.setText(list.get(i).getAmount() + "元");
        hondler.actual_return_money.setText(list.get(i).getPrincipal_yes() + "元");
        hondler.actual_return_Interest.setText(list.get(i)
                .getInterest_yes() + "元");
        hondler.pre_repayment_date.setText(list.get(i).getRepay_time());
        hondler.overdue_days.setText(list.get(i).getLate_day() + "天");
        // The separator is hidden on the last row and shown on every other row. It is set both
        // ways because a reused row may have been last before.
        if (i == list.size() - 1) {
            hondler.xian.setVisibility(View.GONE);
        } else {
            hondler.xian.setVisibility(View.VISIBLE);
        }

        // Only paid rows turn green; other rows take the layout's dark gray. The static size
        // takes i + 1 from the most recently bound paid row, so its value depends on which rows
        // have been drawn so far.
        if (list.get(i).getStatus_name().equals("已还款")) {
            hondler.ststus.setTextColor(greenColor);
            MyLaonAdvanceRepaymentActivity.size = i + 1;
        } else {
            hondler.ststus.setTextColor(context.getResources().getColor(R.color.dark_gray));
        }
        hondler.ststus.setText(list.get(i).getStatus_name());

        return view;
    }
}
