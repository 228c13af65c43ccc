/*
 * Popup on the product details screen where the user picks a spec and an attribute from two
 * two-column grids and sets a quantity. Both grids send taps to onItemClick. It records the chosen
 * id and label, marks only the tapped item as checked and, once both ids are held, passes the two
 * labels to the details screen. The quantity is kept in buyNum as a string starting at "1", and
 * the plus and minus listeners change it, the plus one checking it against stock. The cart and buy
 * buttons hand off to the details screen.
 */
package com.melrivo.app.customview;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.bean.ShopDetailBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.view.activity.ShopDetailsActivity;
import com.melrivo.app.view.adapter.SelectParameterPopuWindowAdapter;
import com.melrivo.app.view.adapter.SelectAttrPopuWindowAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SelectParameterPopup extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {
    MaxHeightRecyclerView typeRecycler;
    private SelectParameterPopuWindowAdapter typeAdapter;
    private SelectAttrPopuWindowAdapter paramAdapter;
    private View dismissView;
    final ShopDetailsActivity activity;
    private final List<ShopDetailBean.ProductSpecDetailRespons> specList;
    private final List<ShopDetailBean.ProductAttrDetailRespons> attrList;
    private final ShopDetailBean.ProductInfoDetailRespons productInfo;

    private MaxHeightRecyclerView paramRecycler;
    /**
     * Latest picks, null until they are set from a tapped grid item; onItemClick needs both ids to
     * be non-null before it reports to the screen.
     */
    private String selectedTypeStr,selectedParamStr;
    private String selectedTypeId,selectedParamId;
    private TextView nameText,priceText;
    private RoundedImageView productImage;
    /**
     * Stock count as a decimal string, which AddNumClickListener parses on every plus tap to cap
     * buyNum.
     */
    final String stock;
    private ImageView addButton, reduceButton;
    TextView numberText;
    private Button addCartButton, buyButton;
    /**
     * Quantity shared with the plus and minus listeners as a decimal string. Minus never takes it
     * below 1, and plus only raises it while it is under stock.
     */
    String buyNum = "1";

    public SelectParameterPopup(ShopDetailsActivity context, List<ShopDetailBean.ProductSpecDetailRespons> specList, ShopDetailBean.ProductInfoDetailRespons productInfo, List<ShopDetailBean.ProductAttrDetailRespons> attrList, String stock) {
        super(context);
        this.activity = context;
        this.specList = specList;
        this.attrList = attrList;
        this.productInfo = productInfo;
        this.stock = stock;
        // Both init methods use views found in bindViews, so those views must be bound during
        // super(context). They also read specList, attrList and productInfo, which is why those
        // fields are set first.
        initTypeRecycler();
        initParamRecycler();

    }

    public String getSelectParamId() {
        return selectedParamId;
    }

    public String getSelectParamStr() {
        return selectedParamStr;
    }

    public String getSelectTypeId() {
        return selectedTypeId;
    }

    public String getSelectTypeStr() {
        return selectedTypeStr;
    }

    /**
     * Both grids share this handler, and the adapter's class decides whether the tapped item is a
     * spec or an attribute.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SelectParameterPopuWindowAdapter) {
            ShopDetailBean.ProductSpecDetailRespons response = (ShopDetailBean.ProductSpecDetailRespons) adapter.getData().get(position);
            // The name and price change on every spec tap, even when the item's id is empty and
            // the selection stays as it was.
            nameText.setText(CommonUtils.getString(response.getPk_ps()));
            priceText.setText(CommonUtils.getString(response.getCurrent_selling_price()));
            if (!CommonUtils.isEmpty(response.getPk_ps_id())) {
                setSelectTypeId(response.getPk_ps_id());
                setSelectTypeStr(response.getPk_ps());
                // Every spec item is unchecked and then the tapped one is checked, so exactly one
                // spec shows as selected; a full rebind follows.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((ShopDetailBean.ProductSpecDetailRespons) adapter.getData().get(i)).setChecked(false);
                }
                response.setChecked(true);
                adapter.notifyDataSetChanged();

            }
        } else if (adapter instanceof SelectAttrPopuWindowAdapter) {
            ShopDetailBean.ProductAttrDetailRespons response = (ShopDetailBean.ProductAttrDetailRespons) adapter.getData().get(position);
            // Here the label, not the id, decides whether the tap counts, so an attribute with a
            // label replaces the selected id with whatever getPk_pa_id returns.
            if (!CommonUtils.isEmpty(response.getPk_pa())) {
                setSelectParamId(response.getPk_pa_id());
                setSelectParamStr(response.getPk_pa());
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ((ShopDetailBean.ProductAttrDetailRespons) adapter.getData().get(i)).setChecked(false);
                }

                response.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        }

        // Example: tapping a spec first sets only the type id, so nothing is sent. A later
        // attribute tap sets the param id, and the screen gets both labels. Every later tap in
        // either grid reports again.
        if (getSelectTypeId()!=null&&getSelectParamId()!=null){
            activity.showTypeAndParam(getSelectTypeStr(),getSelectParamStr());
        }
    }

    public void setSelectParamId(String selectParamId) {
        this.selectedParamId = selectParamId;
    }

    public void setSelectParamStr(String selectParamStr) {
        this.selectedParamStr = selectParamStr;
    }

    public void setSelectTypeId(String selectTypeId) {
        this.selectedTypeId = selectTypeId;
    }

    public void setSelectTypeStr(String selectTypeStr) {
        this.selectedTypeStr = selectTypeStr;
    }


    @Override
    protected void bindViews(View contentView) {
        typeRecycler = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view_parameter_select_type);
        paramRecycler = (MaxHeightRecyclerView) contentView.findViewById(R.id.recycler_view_parameter_select_pram);
        dismissView = contentView.findViewById(R.id.img_dismiss);
        nameText = (TextView) contentView.findViewById(R.id.tv_shop_name);
        priceText = (TextView) contentView.findViewById(R.id.shop_price_tv);
        productImage = (RoundedImageView) contentView.findViewById(R.id.img_shop_img);
        reduceButton = (ImageView) contentView.findViewById(R.id.tv_num_del);
        addButton = (ImageView) contentView.findViewById(R.id.tv_num_add);
        numberText = (TextView) contentView.findViewById(R.id.tv_num);
        addCartButton = (Button) contentView.findViewById(R.id.add_shopcar_btn);
        buyButton = (Button) contentView.findViewById(R.id.buy_btn);

    }

    @Override
    protected void bindListeners() {
        dismissView.setOnClickListener(new SelectDismissClickListener(this));

        addButton.setOnClickListener(new AddNumClickListener(this));

        reduceButton.setOnClickListener(new SubtractNumClickListener(this));

        buyButton.setOnClickListener(new BuyNowClickListener(this));

        addCartButton.setOnClickListener(new AddCartClickListener(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_popuwindow_show_parameter;
    }

    private void initTypeRecycler() {
        typeRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        typeAdapter = new SelectParameterPopuWindowAdapter(specList);
        typeRecycler.setAdapter(typeAdapter);
        // The decoration is added after the adapter here and before it in initParamRecycler. Both
        // decorations produce the same 30 px spacing.
        typeRecycler.addItemDecoration(new SelectTypeItemDecoration(this));
        typeAdapter.setOnItemClickListener(this);
        GlideUtil.with(activity, productInfo.getProduct_img(), productImage);
        // The price starts from productInfo and is overwritten with the spec price on each spec
        // tap.
        priceText.setText(CommonUtils.getString(productInfo.getCurrent_selling_price()));
    }

    private void initParamRecycler() {
        paramRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        paramRecycler.addItemDecoration(new SelectParamItemDecoration(this));
        paramAdapter = new SelectAttrPopuWindowAdapter(attrList);
        paramRecycler.setAdapter(paramAdapter);
        paramAdapter.setOnItemClickListener(this);

    }

}
