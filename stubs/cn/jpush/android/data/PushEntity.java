// Stands in for the JPush SDK's parsed push message (filled by PushActionHandler.buildAction).
package cn.jpush.android.data;

import org.json.JSONObject;

public class PushEntity extends ActionData {
    public JSONObject json;
    public String messageId, carouselId, title, content, extras, payload, richContent, tag, carouselTitle, carouselContent;
    public int actionType, voiceDuration, priority;
    public boolean voiceEnabled;
    public String source;
    private boolean hasCarousel;

    public void setHasCarousel(boolean hasCarousel) {
        this.hasCarousel = hasCarousel;
    }
}
