/*
 * Builds UMeng ShareAction objects from a title, text, target URL and one media object, through
 * one shared instance. Both public builders call buildShareAction to fill in the common content.
 * setShareMediaContent then fixes a single platform and callback. setShareBoardContent instead
 * sets the fixed platform list shown on a picker board. Callers then call share() or open() on the
 * returned action.
 */
package com.umeng.sharekit;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.ShareBoardlistener;

public class UMSocialHelper {
	
	/**
	 * The holder class creates the instance on the first getInstance call, and the JVM's class
	 * initialisation makes that creation thread-safe.
	 */
	private static class SingletonHolder {
       private  static UMSocialHelper instance = new UMSocialHelper();
  }

    /**
     * Board platforms in display order; every board action gets this same array.
     */
    private final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.SINA,
            SHARE_MEDIA.EMAIL,
            SHARE_MEDIA.SMS
    };
    

    public static UMSocialHelper getInstance() {
        return SingletonHolder.instance;
    }

    private UMSocialHelper() {
    }

    public ShareAction setShareBoardContent(Activity activity, String title, String text, String targetURL,
    		BaseMediaObject image, ShareBoardlistener boardListener) {
        ShareAction shareAction = buildShareAction(activity, title, text, targetURL, image);

        shareAction.setDisplayList(displaylist);
        // A null listener is passed through as is.
        shareAction.setShareboardclickCallback(boardListener);
        return shareAction;
    }
    
    public ShareAction setShareMediaContent(Activity activity, SHARE_MEDIA formMedia, String title, String text, String targetURL,
            BaseMediaObject image, UMShareListener shareListener) 
    {
        ShareAction shareAction = buildShareAction(activity, title, text, targetURL, image);

        shareAction.setPlatform(formMedia);
        // The callback may be null, as UMShareHelper passes it.
        shareAction.setCallback(shareListener);
        
        return shareAction;
    }

    /**
     * The media is added by its runtime type, and each cast picks the matching withMedia overload.
     * A null value, or a type other than image, emoji, music or video, adds no media.
     */
    private ShareAction buildShareAction(Activity activity, String title, String text, String targetURL,
            BaseMediaObject image) {
        ShareAction shareAction = new ShareAction(activity);
        // Title, text and targetURL are applied to the action.
        shareAction.withTitle(title);
        shareAction.withText(text);
        shareAction.withTargetUrl(targetURL);
        if(image instanceof UMImage){
            shareAction.withMedia((UMImage)image);
        }else if(image instanceof UMEmoji){
            shareAction.withMedia((UMEmoji)image);
        }else if(image instanceof UMusic)
        {
        	 shareAction.withMedia((UMusic)image);
        }  else if(image instanceof UMVideo)
           {
           	 shareAction.withMedia((UMVideo)image);
           }
        return shareAction;
    }
   
}
