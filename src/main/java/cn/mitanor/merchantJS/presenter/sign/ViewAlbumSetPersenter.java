/*
 * Sends a shop id and an item id to the album-set endpoint as an HTTP PUT. It then relays the
 * outcome to the view given at construction. The callback passes the raw success body unparsed,
 * and passes failure and token status and messages unchanged, to the matching view methods.
 */
package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ViewAlbumSetModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_ViewAlbumSet;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAlbumSet;

import com.my.fakerti.net.callback.HttpResponseCallback;

/**
 * 设置为门头图、列表图、环境图
 */
public class ViewAlbumSetPersenter  implements I_ViewAlbumSet {

    ViewAlbumSetModel albumSetModel;
    V_ViewAlbumSet  viewAlbumSet;

    public ViewAlbumSetPersenter(V_ViewAlbumSet albumSet) {
        viewAlbumSet=albumSet;
    }


    @Override
    public void getViewAlbumSet(String shopId, String id) {

        // Each call builds a new model and overwrites the field, so values from an earlier request
        // never carry over.
        albumSetModel=new ViewAlbumSetModel();
        albumSetModel.setShopId(shopId);
        albumSetModel.setId(id);

        HttpHelper.put(RequestUrl.viewAlbumSet, albumSetModel, new HttpResponseCallback() {

            @Override
            public void onSuccess(String result) {
                viewAlbumSet.getViewAlbumSet_success(result);
            }

            @Override
            public void onFailed(int status, String messages) {
                viewAlbumSet.getViewAlbumSet_fail(status, messages);
            }

            @Override
            public void onSacveToken(int status, String messages) {
                viewAlbumSet.user_token(status, messages);
            }
        });
    }


}
