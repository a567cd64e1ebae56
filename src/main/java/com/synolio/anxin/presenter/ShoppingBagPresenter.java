/*
 * Manages the cart for one store: loading it, adding or reducing an item, and clearing it. The
 * store id is read once from the check-in state singleton, when the presenter is created, and is
 * sent with every request along with the auth. Adding and reducing share one tag, so both
 * successes run the same view callback. Every failure calls onError2 with null before the toast.
 */
package com.synolio.anxin.presenter;

import android.content.Context;

import com.synolio.anxin.app.CheckinState;
import com.synolio.anxin.model.CartData;
import com.synolio.anxin.model.HttpResult;
import com.synolio.anxin.model.RequestParams;
import com.synolio.anxin.view.CartView;

import me.pelsatix.android.util.ToastUtils;

public class ShoppingBagPresenter extends BasePresenter<CartView> {
    /**
     * Fixed when the presenter is created; a later change of store in the check-in state is not
     * seen until a new presenter is built.
     */
    private int depotId = CheckinState.getInstance().getDepotId();

    public ShoppingBagPresenter(Context context, CartView view) {
        super(context, view);
    }

    /**
     * 查看购物车
     */
    public void loadShoppingBag(){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        params.addParam("depot_id", String.valueOf(depotId));

        subscribeRequest(apiService.getCart(params.mallParams()), "GET_SHOPPING_BAG_TASK");
    }

    /**
     * 修改购物车中商品数量
     */
    public void setGoodsNum(int id){
        RequestParams params = new RequestParams();
        // The item id and depot id go as form fields and the auth as a query value.
        params.addField("id", String.valueOf(id));
        params.addField("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());

        subscribeRequest(apiService.addToCart(params.fields(), params.mallParams()), "SET_GOODS_NUM_TASK");
    }

    /**
     * 清空购物车
     */
    public void clearGoodsData(){
        RequestParams params = new RequestParams();
        params.addParam("auth", userSession.getAuth());
        // Only the depot id is sent as a field here; no item id is given.
        params.addField("depot_id", String.valueOf(depotId));

        subscribeRequest(apiService.clearCart(params.fields(), params.mallParams()), "CLEAR_GOODS_DATA_TASK");
    }

    /**
     * 修改购物车中商品数量
     */
    public void updateGoodsNum(int id){
        RequestParams params = new RequestParams();
        params.addField("id", String.valueOf(id));
        params.addField("depot_id", String.valueOf(depotId));
        params.addParam("auth", userSession.getAuth());

        // Differs from setGoodsNum only in the endpoint called, so onResult cannot tell an add
        // from a reduce.
        subscribeRequest(apiService.reduceCartItem(params.fields(), params.mallParams()), "SET_GOODS_NUM_TASK");
    }

    @Override
    public void onResult(String task, HttpResult result) {
        if (result.isOk()){
            if (task.equals("GET_SHOPPING_BAG_TASK")){
                view.onCartLoaded((CartData)result.getData());
            } else if (task.equals("SET_GOODS_NUM_TASK")){
                view.onCartCleared();
            }else if (task.equals("CLEAR_GOODS_DATA_TASK")){
                view.onCheckoutDone();

            }
        }else {
            view.onError2((Throwable) null);
            ToastUtils.showToast(context, result.getMsg());
        }
    }
}
