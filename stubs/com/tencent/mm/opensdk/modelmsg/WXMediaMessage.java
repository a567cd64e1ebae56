// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a message to share, with its title, description
// and content object.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;

    public WXMediaMessage(IMediaObject mediaObject) {
    }
}
