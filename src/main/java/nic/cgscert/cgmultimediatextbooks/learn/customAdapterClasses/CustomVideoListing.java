/*
 * Serializable holder for one video's display details: its name, publisher, length as text, and a
 * photo as raw bytes. The getters and setters read and replace each field directly. The byte array
 * is stored and returned by reference, so a change made through one holder is seen by every other.
 * Implementing Serializable lets instances be written out whole with Java object serialization.
 */
package nic.cgscert.cgmultimediatextbooks.learn.customAdapterClasses;

import java.io.Serializable;

public class CustomVideoListing implements Serializable {
    String video_name;
    String video_publisher;
    String video_length;
    byte [] photo;

    public CustomVideoListing(String video_name, String video_publisher, String video_length, byte [] photo){
        this.video_name = video_name;
        this.video_publisher = video_publisher;
        this.video_length = video_length;
        this.photo = photo;
    }


    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_publisher() {
        return video_publisher;
    }

    public void setVideo_publisher(String video_publisher) {
        this.video_publisher = video_publisher;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }
}
