/*
 * Shows one operator's card image, its packages and per-package details, and starts a purchase.
 * setupView reads the Operator from the "data" extra, loads its image, fills a three-column
 * package grid and requests details for the first product. Choosing a package reloads the details,
 * and choosing a detail row opens a BottomDialog. Payment goes through doPay to the presenter; on
 * success the user info is refreshed, and onUserInfoUpdated picks the screen that replaces this
 * one.
 */
package com.bravonor.esim.ui.store;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bravonor.esim.BuildConfig;
import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity;
import com.bravonor.esim.modle.bean.OperatorList;
import com.bravonor.esim.modle.bean.Order;
import com.bravonor.esim.modle.bean.Product;
import com.bravonor.esim.modle.bean.ProductDetail;
import com.bravonor.esim.modle.bean.User;
import com.bravonor.esim.modle.http.HttpResponse;
import com.bravonor.esim.ui.adapter.PackageAdapter;
import com.bravonor.esim.ui.adapter.PackageDetailAdapter;
import com.bravonor.esim.ui.biz.realname.RealNameActivity;
import com.bravonor.esim.ui.biz.verify.VerifyActivity;
import com.bravonor.esim.ui.custom.SpaceItemDecoration;
import com.bravonor.esim.ui.dialog.BottomDialog;
import com.bravonor.esim.ui.login.LoginActivity;
import com.bravonor.esim.ui.main.MainActivity;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.inject.Inject;

/**
 * 卡片详情
 */
public class CardDetailActivity extends BaseActivity implements CardDetailView, PackageAdapter.OnItemClickListener, PackageDetailAdapter.OnItemClickListener {

    @Inject
    CardDetailPresenter<CardDetailView> mPresenter;

    @BindView(R.id.recycler_product)
    RecyclerView mProductView;
    @BindView(R.id.recycler_months)
    RecyclerView mMonthsView;
    @BindView(R.id.iv_card)
    ImageView cardView;

    private PackageDetailAdapter packageDetailAdapter;

    /**
     * Shared-element transition name given to the card image; a launching screen must use the same
     * string for the image animation to match.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:image";

    private OperatorList.Operator item;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void setupView() {
        mPresenter.onAttach(this);
        // Must run before loadItem and the product lookup below, because both read item.
        item = (OperatorList.Operator) getIntent().getSerializableExtra("data");
        ViewCompat.setTransitionName(cardView, VIEW_NAME_HEADER_IMAGE);
        loadItem();

        mProductView.setLayoutManager(new GridLayoutManager(this, 3));
        // 创建 adapter
        PackageAdapter packageAdapter = new PackageAdapter(this);
        mProductView.setAdapter(packageAdapter);
        packageAdapter.setOnItemListener(this);

        mMonthsView.setLayoutManager(new LinearLayoutManager(this));
        mMonthsView.addItemDecoration(new SpaceItemDecoration(2));
        // 创建 adapter
        packageDetailAdapter = new PackageDetailAdapter(this);
        mMonthsView.setAdapter(packageDetailAdapter);
        packageDetailAdapter.setOnItemListener(this);

        List<Product> products = item.getProducts();
        packageAdapter.updateData(products);
        // The first product's parent id decides which details are shown before the user picks a
        // package.
        mPresenter.getProductDetails(products.get(0).getParentId());
    }

    private void loadItem() {
        // The image URL is URL-decoded as UTF-8 before loading; if decoding throws, this empty
        // default is what gets loaded.
        String url = "";
        try {
            url = URLDecoder.decode(item.getImgUrl(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e, e.getMessage());
        }
        Logger.d(url);
        Picasso.with(this)
                .load(url)
                .noPlaceholder()
                .noFade()
                .into(cardView);
    }

    @Override
    protected void relieveContract() {
        mPresenter.onDetach();
    }

    @Override
    public void onPackageItemClick(int position, Product item) {
        // Fetches details by parent id, the same key the initial load uses; the result arrives in
        // showRecyclerView.
        mPresenter.getProductDetails(item.getParentId());
    }

    @Override
    public void onQuantityItemClick(int position, ProductDetail productDetail) {

        // Appends a comma after every offer's activity id, so ids 3 and 7 give "3,7," and an empty
        // offer list gives "".
        StringBuilder activityId = new StringBuilder();
        List<ProductDetail.SpecialOffer> specialOffers = productDetail.getSpecialOffers();
        for (ProductDetail.SpecialOffer specialOffer : specialOffers) {
            activityId.append(specialOffer.getActivityId()).append(",");
        }

        // Passes the package id, the joined activity ids, the display name and the total price;
        // doPay accepts the same id and id string.
        BottomDialog.newInstance(productDetail.getPackageId(), activityId.toString(), productDetail.getDisplayName(),
                productDetail.getTotalPrice()).show(getFragmentManager(), BottomDialog.TAG);
    }

    @Override
    public void showRecyclerView(List<ProductDetail> items) {
        packageDetailAdapter.updateData(items);
    }

    /**
     * Public entry point for payment, taking a package id and the comma-joined activity ids; the
     * presenter reports back through onPayResultCallback.
     */
    public void doPay(int packageId, String activityIds) {
        mPresenter.doPay(packageId, activityIds);
    }

    @Override
    public void onPayResultCallback(HttpResponse<Order> result) {
        // A successful order does not leave the screen itself; it starts a user-info refresh, and
        // that refresh's callback navigates.
        if (result.getSuccess()) {
            mPresenter.updateUserInfo();
        } else {
            showTipDialog(result.getMessage(), QMUITipDialog.Builder.ICON_TYPE_FAIL, true);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        showTipDialog(errorMessage, QMUITipDialog.Builder.ICON_TYPE_FAIL, true);

        // The tip is shown for every error; code 412 also clears the login state and replaces this
        // screen with the login screen.
        if (errorCode == 412){
            mDataManager.setUserAsLoggedOut();
            LoginActivity.start(this);
            finish();
        }
    }

    @Override
    public void onUserInfoUpdated(User user) {
        finishRefresh();
        // For the "unicom" build flavor the validation result is skipped, and MainActivity opens
        // with the awake-app action.
        if (TextUtils.equals(BuildConfig.FLAVOR,"unicom")){
            startActivity(new Intent(this,MainActivity.class).putExtra(MainActivity.EXTRA_KEY_TODO,MainActivity.ACTION_TODO_AWAKE_APP));
            finish();
            return;
        }
        int result = user.getIdValidateResult();
        Intent intent = new Intent();
        // The validation result picks the next screen: 1001 or 1002 open RealNameActivity, 1003 or
        // 0 open VerifyActivity, and any other value opens MainActivity. This activity finishes in
        // every branch.
        switch (result){
            case 1001:
            case 1002:
                intent.setClass(this,RealNameActivity.class);
                break;
            case 1003:
            case 0:
                intent.setClass(this,VerifyActivity.class);
                break;
            default:
                intent.setClass(this,MainActivity.class);
                break;
        }
        startActivity(intent);
        finish();
    }
}
