/*
 * Adapts a market notice, made of a message and a JumpData, to the INoticeFace shape used for
 * notice display.
 */
package com.synolio.anxin.model;

import com.synolio.anxin.R;
import com.synolio.anxin.model.iface.INoticeFace;

public class MarketNoticeData implements INoticeFace{
    private String msg;
    private JumpData jump;

    @Override
    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This notice kind has no icon, so this always returns null.
     */
    @Override
    public String getNIcon() {
        return null;
    }

    @Override
    public String getNContent() {
        return getMsg();
    }

    /**
     * The title is a fixed string resource id, the same for every instance.
     */
    @Override
    public int getNResTitle() {
        return R.string.string_market_item_hot_sell_message_text;
    }
}
