// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a web page as the content of a shared message.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
