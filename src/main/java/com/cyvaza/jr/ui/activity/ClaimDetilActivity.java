/*
 * Fills a read-only claim detail screen from the Serializable "claimbean" extra, copying each text
 * field into its TextView. It then appends one full-width ImageView per info image URL, which
 * Universal Image Loader loads asynchronously.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.http.response.bean.ClaimResponseBean;
import com.cyvaza.jr.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 债权详情（增利计划的债权列表 ClaimActivity 打开；ClaimDetilActivity1、ClaimDqDetilActivity 同样显示 "claimbean"）
 */
public class ClaimDetilActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_detil);
        initTitle("债权详情");
        ClaimResponseBean.TData claim = (ClaimResponseBean.TData) getIntent().getSerializableExtra("claimbean");
        setText(R.id.project_name, claim.getProject_name());
        setText(R.id.rate, claim.getRate() + "%");
        // Duration and unit are joined directly with no separator.
        setText(R.id.duration, claim.getDuration() + claim.getUnit());
        setText(R.id.finance_amount, claim.getFinance_amount());
        setText(R.id.amount, claim.getAmount());
        setText(R.id.start_date, claim.getStart_date());
        setText(R.id.end_date, claim.getEnd_date());
        setText(R.id.repayment_style, claim.getRepayment_style());
        setText(R.id.project_info, claim.getProject_info());
        LinearLayout imgs = (LinearLayout) findViewById(R.id.claim_imgs);
        // A null image list leaves the image area empty.
        if (claim.getInfo_img() != null) {
            for (String url : claim.getInfo_img()) {
                ImageView img = new ImageView(this);
                img.setAdjustViewBounds(true);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; adjustViewBounds then keeps each
                // image's aspect ratio at full width.
                imgs.addView(img, new LinearLayout.LayoutParams(-1, -2));
                ImageLoader.getInstance().displayImage(url, img);
            }
        }
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
