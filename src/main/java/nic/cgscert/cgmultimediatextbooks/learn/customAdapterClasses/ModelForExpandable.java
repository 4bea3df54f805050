/*
 * Holds one row of the topic and summary list. The id is both the database lookup key and the
 * video file name, the type is 0 for a topic and 1 for a summary in the adapter's switches, and
 * the size text is shown in the download dialog.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

public class ModelForExpandable {

    String topic_sum_id;
    String topic_sum_name;
    int type;
    /**
     * A value of 0 sends the adapter's download tap through the free-space check; any other value
     * skips it.
     */
    long video_id;
    String topic_summ_size;

    public ModelForExpandable(String topic_sum_id, String topic_sum_name, int type, long video_id, String topic_summ_size) {
        this.topic_sum_id = topic_sum_id;
        this.topic_sum_name = topic_sum_name;
        this.type = type;
        this.video_id = video_id;
        this.topic_summ_size = topic_summ_size;
    }

    public String getTopic_sum_id() {
        return topic_sum_id;
    }

    public void setTopic_sum_id(String topic_sum_id) {
        this.topic_sum_id = topic_sum_id;
    }

    public String getTopic_sum_name() {
        return topic_sum_name;
    }

    public void setTopic_sum_name(String topic_sum_name) {
        this.topic_sum_name = topic_sum_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getVideo_id() {
        return video_id;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }

    public String getTopic_summ_size() {
        return topic_summ_size;
    }

    public void setTopic_summ_size(String topic_summ_size) {
        this.topic_summ_size = topic_summ_size;
    }
}
