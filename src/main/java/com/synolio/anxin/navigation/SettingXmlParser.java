package com.synolio.anxin.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.synolio.anxin.model.SettingData;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a settings menu from an XML resource such as R.xml.mine:
 * <pre>
 * &lt;settings&gt;
 *     &lt;section&gt;
 *         &lt;item tag="id_mine_quan" title="string_mine_quan_text" icon="ic_mine_quan"/&gt;
 *     &lt;/section&gt;
 * &lt;/settings&gt;
 * </pre>
 * tag, title and icon are names of an id, a string and a drawable resource, resolved later through
 * ResourceUtil.
 */
public class SettingXmlParser {

    private static final String TAG_SECTION = "section";
    private static final String TAG_ITEM = "item";

    private SettingXmlParser() {
    }

    /**
     * One SettingData per item, with a null entry before each section, which the list shows as a
     * divider.
     */
    public static List<SettingData> parseSettingXml(Context context, int xmlRes) {
        List<SettingData> items = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if (TAG_SECTION.equals(parser.getName())) {
                        items.add(null);
                    } else if (TAG_ITEM.equals(parser.getName())) {
                        SettingData data = new SettingData();
                        data.setTag(parser.getAttributeValue(null, "tag"));
                        data.setTitle(parser.getAttributeValue(null, "title"));
                        data.setIcon(parser.getAttributeValue(null, "icon"));
                        items.add(data);
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Invalid setting xml " + xmlRes, e);
        } finally {
            parser.close();
        }
        return items;
    }
}
