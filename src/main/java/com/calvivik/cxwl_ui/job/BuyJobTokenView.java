/*
 * Computes a token purchase total from five fixed-price rows and one custom reward row, then
 * starts payment. One shared TextWatcher on every count and money field reruns countTotal, which
 * rewrites each row subtotal, the custom subtotal and the stored total. pay recomputes once more
 * before checking the total and building the order entity. Blank, non-numeric or negative input
 * always counts as zero.
 */
package com.calvivik.cxwl_ui.job;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.BuyJobTokenEntity;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_tools.UIHelper;

import java.math.BigDecimal;

/**
 * 为一个工作购买令牌。五个固定单价的行（数量对应 levelOne、levelTwo、levelThree、levelFive、levelSix，
 * 与 JobDetails 的剩余数 1、2、3、5、6 对应）和一个自定单价的悬赏行（单价 levelFour，数量 count，
 * 对应剩余数 4）。合计后进入支付页（PayBusinessType.BuyJobToken）。视图由 BuyJobTokenView$$ViewBinder 绑定。
 */
public class BuyJobTokenView extends BaseActivity {
    /** 五个固定行的单价（元/个） */
    private static final int[] PRICES = {1, 2, 5, 10, 20};
    /**
     * PRICE_IDS must stay index-aligned with PRICES and with the counts array, because onClick
     * uses one index for all three.
     */
    private static final int[] PRICE_IDS = {R.id.tv_buytoken_Price1, R.id.tv_buytoken_Price2, R.id.tv_buytoken_Price3,
            R.id.tv_buytoken_Price4, R.id.tv_buytoken_Price5};

    ImageButton mActionbarIbBack;
    TextView mActionbarTvTitle;
    TextView mActionbarTvMore;
    TextView mTvBuytokenPrice1;
    EditText mEtBuytokenCount1;
    TextView mTvBuytokenTotal1;
    TextView mTvBuytokenPrice2;
    EditText mEtBuytokenCount2;
    TextView mTvBuytokenTotal2;
    TextView mTvBuytokenPrice3;
    EditText mEtBuytokenCount3;
    TextView mTvBuytokenTotal3;
    TextView mTvBuytokenPrice4;
    EditText mEtBuytokenCount4;
    TextView mTvBuytokenTotal4;
    TextView mTvBuytokenPrice5;
    EditText mEtBuytokenCount5;
    TextView mTvBuytokenTotal5;
    EditText mEtBuytokenMoney;
    EditText mEtBuytokenCount;
    TextView mTvBuytokenTotal;
    TextView mTvBuytokenMoney;
    TextView mTvBuytokenPay;

    private String workPid;
    private EditText[] counts;
    private TextView[] totals;
    /**
     * Written only by countTotal and read by pay, so it is only as fresh as the last countTotal
     * call.
     */
    private BigDecimal total = BigDecimal.ZERO;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.buyjobtokenview);
        ButterKnife.bind(this);
        workPid = getIntent().getStringExtra("workPid");
        // Row i of counts, totals and prices pairs with PRICES[i], so these arrays must keep the
        // same order.
        counts = new EditText[]{mEtBuytokenCount1, mEtBuytokenCount2, mEtBuytokenCount3, mEtBuytokenCount4, mEtBuytokenCount5};
        totals = new TextView[]{mTvBuytokenTotal1, mTvBuytokenTotal2, mTvBuytokenTotal3, mTvBuytokenTotal4, mTvBuytokenTotal5};
        TextView[] prices = {mTvBuytokenPrice1, mTvBuytokenPrice2, mTvBuytokenPrice3, mTvBuytokenPrice4, mTvBuytokenPrice5};
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit in any field recomputes every subtotal, not just the row that was
                // edited.
                countTotal();
            }
        };
        for (int i = 0; i < PRICES.length; i++) {
            prices[i].setText(PRICES[i] + "元/个");
            counts[i].addTextChangedListener(watcher);
        }
        mEtBuytokenMoney.addTextChangedListener(watcher);
        mEtBuytokenCount.addTextChangedListener(watcher);
        countTotal();
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("购买令牌");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @Override
    protected void onResume_() {
    }

    @Override
    protected void onStop_() {
    }

    @Override
    protected void onDestroy_() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.tv_buytoken_total:
            case R.id.tv_buytoken_money:
                countTotal();
                break;
            case R.id.tv_buytoken_pay:
                pay();
                break;
            default:
                // 点单价：该行数量加 1
                for (int i = 0; i < PRICE_IDS.length; i++) {
                    if (v.getId() == PRICE_IDS[i]) counts[i].setText(String.valueOf(count(counts[i]) + 1));
                }
                break;
        }
    }

    /**
     * 各行小计 = 单价 × 数量，总计为各行之和
     */
    private void countTotal() {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < PRICES.length; i++) {
            // The multiplication happens in long, so even a count near Integer.MAX_VALUE times 20
            // cannot overflow; for example, price 10 with count 3 gives a subtotal of 30.
            BigDecimal t = BigDecimal.valueOf((long) PRICES[i] * count(counts[i]));
            totals[i].setText(format(t));
            sum = sum.add(t);
        }
        // The custom subtotal is money times count. For example, 2.5 × 4 = 10.0 is shown as "10",
        // and if either part is blank the subtotal is zero.
        BigDecimal custom = customMoney().multiply(BigDecimal.valueOf(count(mEtBuytokenCount)));
        mTvBuytokenTotal.setText(format(custom));
        total = sum.add(custom);
        mTvBuytokenMoney.setText(format(total));
    }

    private void pay() {
        countTotal();
        // Every input is clamped to zero or more, so a non-positive total means no row was filled,
        // and payment is not opened.
        if (total.signum() <= 0) {
            UIHelper.showToast("请填写要购买的令牌数量");
            return;
        }
        // The custom price and count are sent only when both are positive. A lone price or lone
        // count therefore never reaches the order, and both go as "0" instead.
        boolean hasCustom = customMoney().signum() > 0 && count(mEtBuytokenCount) > 0;
        String price = format(total);
        // The entity takes the custom price between the third and fourth fixed counts, following
        // the levelOne to levelSix order given in the class comment, and the custom count goes
        // last.
        UIHelper.showPayView(PayBusinessType.BuyJobToken, price, null,
                new BuyJobTokenEntity(workPid, price, "购买兼职令牌", "用户购买兼职令牌",
                        countText(0), countText(1), countText(2),
                        hasCustom ? format(customMoney()) : "0", countText(3), countText(4),
                        hasCustom ? String.valueOf(count(mEtBuytokenCount)) : "0"),
                null, null, null);
    }

    private String countText(int row) {
        return String.valueOf(count(counts[row]));
    }

    private static int count(EditText et) {
        try {
            // Negative numbers clamp to 0. Blank or unparsable text gives 0, and so does anything
            // beyond int range, because parseInt rejects it.
            return Math.max(0, Integer.parseInt(et.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private BigDecimal customMoney() {
        try {
            // BigDecimal accepts forms such as "2.50" and "1e2"; a zero or negative amount counts
            // as zero.
            BigDecimal money = new BigDecimal(mEtBuytokenMoney.getText().toString().trim());
            return money.signum() > 0 ? money : BigDecimal.ZERO;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** 金额文本：最多两位小数，去掉多余的 0（12.50 → "12.5"） */
    private static String format(BigDecimal money) {
        // Rounds half up to cents and then strips zeros, so 3.456 gives "3.46" and 20.00 gives
        // "20".
        return money.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
