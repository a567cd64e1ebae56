/*
 * Sends images to third-party platforms and handles platform login through the UMeng social SDK,
 * bound to one Activity. The constructor saves the Activity, a UMShareAPI and the shared
 * UMSocialHelper. The two image methods build a UMImage, let UMSocialHelper build a ShareAction,
 * then either share to one platform or open a picker board. The auth and install methods hand the
 * saved Activity straight to UMShareAPI. The host Activity must pass its own onActivityResult
 * calls to this helper.
 */
package com.umeng.sharekit;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class UMShareHelper {

	private final UMShareAPI mShareAPI;
    private final UMSocialHelper mHelper;
    private final Activity mActivity;
    /**
     * Every method except shareMediaImage acts through this saved Activity.
     */
    public UMShareHelper(Activity activity){
        mActivity = activity;
        mShareAPI = UMShareAPI.get(activity);
        mHelper = UMSocialHelper.getInstance();
    }

    /**
     * Passes the host's activity result on to UMShareAPI unchanged; it has to be called from the
     * host's own onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * 直接分享图片到某个第三方
     * @param sharemedia
     * @param title
     * @param text
     * @param imageURL
     * @param targetURL
     */
	public void directMediaImage(SHARE_MEDIA sharemedia, String title, String text,  String targetURL, String imageURL, int imageID) {
		// A non-empty imageURL wins; a null or empty one, for example "", falls back to the
		// imageID resource.
		UMImage umImage = null;
        if (imageURL != null && imageURL.length() > 0) {
           umImage   = new UMImage(mActivity,imageURL);
        } else {
        	umImage   = new UMImage(mActivity,imageID);
        }
        // The share listener is null, so no callback reports whether the share succeeded.
        ShareAction shareAction = mHelper.setShareMediaContent(mActivity, sharemedia, title, text, targetURL, umImage, null);
        shareAction.share();
    }

    /**
     * 弹出选择分享平台的窗口
     * @param title
     * @param text
     * @param imageURL
     * @param targetURL
     */
    public void shareMediaImage(Activity activity, String title, String text, String targetURL, String imageURL, int imageID) {
        // Uses the activity argument, not the saved one, for both the image and the board.
        UMImage umImage = null;
        if (imageURL != null && imageURL.length() > 0) {
           umImage   = new UMImage(activity,imageURL);
        } else {
        	umImage   = new UMImage(activity,imageID);
        }

        // The board shows only the helper's fixed platform list and gets no click listener.
        ShareAction shareAction = mHelper.setShareBoardContent(activity, title, text, targetURL, umImage, null);
        shareAction.open();
    }
    
    /**
     * Authorized login
     * 
     * @param platform
     */
    public void getPlatformInfo(SHARE_MEDIA platform, UMAuthListener authListener) {
        // The result arrives through authListener, not as a return value.
        mShareAPI.getPlatformInfo(mActivity, platform, authListener);
    }

    
    /**
     * delete Oauth
     * 
     * @param platform
     */
    public void deleteOauth(SHARE_MEDIA platform, UMAuthListener authListener) {
        mShareAPI.deleteOauth(mActivity, platform, authListener);
    }
    
    
    /**
     * is authorize
     * 
     * @param platform
     */
    public boolean isAuthorize(SHARE_MEDIA platform) {
        return mShareAPI.isAuthorize(mActivity, platform);
    }

    /**
     * do Oauth verify
     * 
     * @param platform
     */
    public void doOauthVerify(SHARE_MEDIA platform, UMAuthListener authListener) {
        mShareAPI.doOauthVerify(mActivity, platform, authListener);
    }
 
    /**
    *  is install the platform
    * 
    * @param platform
    */
    public boolean isInstall(SHARE_MEDIA platform) {
       return mShareAPI.isInstall(mActivity, platform);
    }
}
