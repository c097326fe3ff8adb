package cn.mitanor.merchantJS.presenter.sign;

import cn.mitanor.merchantJS.bean.ViewAlbumBean;
import cn.mitanor.merchantJS.configure.HttpHelper;
import cn.mitanor.merchantJS.configure.RequestUrl;
import cn.mitanor.merchantJS.model.ViewAlbumModel;
import cn.mitanor.merchantJS.presenter.sign.I.I_ViewAlbum;
import cn.mitanor.merchantJS.presenter.sign.V.V_ViewAlbum;

import com.my.fakerti.net.callback.HttpResponseCallback;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 相册
 */
public class ViewAlbumPersenter  implements I_ViewAlbum{

    ViewAlbumModel albumModel;
    V_ViewAlbum viewAlbum;

    public ViewAlbumPersenter(V_ViewAlbum album) {
        viewAlbum=album;
    }


    /**
     * Each call builds a new model, so a shopId from an earlier call is never reused.
     */
    @Override
    public void getViewAlbum(String shopId) {

        albumModel=new ViewAlbumModel();
        albumModel.setShopId(shopId);

        HttpHelper.requestGetBySyn(RequestUrl.viewAlbum, albumModel, new HttpResponseCallback() {

            @Override
            public void onSuccess(String result) {
                // An empty JSON array "[]" counts as failure, not as an empty success list; the
                // view gets code REQUEST_CODE_NULL_DATA and the raw body.
                if(!result.equals("[]")){
                    List<ViewAlbumBean> ls_bean=JsonUtility.fromList(result,ViewAlbumBean.class);
                    // A null parse result is reported the same way as "[]", with the same code and the
                    // raw text.
                    if(ls_bean !=null){
                        viewAlbum.getViewAlbum_success(ls_bean);
                    }else{
                        viewAlbum.getViewAlbum_fail(REQUEST_CODE_NULL_DATA, result);
                    }
                }else {
                    viewAlbum.getViewAlbum_fail(REQUEST_CODE_NULL_DATA, result);
                }

            }

            @Override
            public void onFailed(int status, String messages) {
                viewAlbum.getViewAlbum_fail(status, messages);
            }

            // onSacveToken goes to user_token, not to the fail callback.
            @Override
            public void onSacveToken(int status, String messages) {
                viewAlbum.user_token(status, messages);
            }
        });
    }


}
