/*
 * Image payload for a message, holding a thumbnail and an original, each as a local path and a
 * URL.
 */
package com.melrivo.app.bean;

public class ImageMsgBody extends MsgBody {

  private String thumbPath;
  private String thumbUrl;
  private String originalPath;
  private String originalUrl;

  /**
   * The no-arg form leaves all four fields null.
   */
  public ImageMsgBody() {}

  /**
   * Both strings must be non-null, because calling toString on null throws NullPointerException.
   * The original path and URL stay null until their setters run.
   */
  public static ImageMsgBody obtain(String thumbPath, String thumbUrl, boolean isOriginal) {
    return new ImageMsgBody(thumbPath.toString(), thumbUrl.toString(), isOriginal);
  }

  public String getOriginalPath() {
    return originalPath;
  }

  public String getOriginalUrl() {
    return originalUrl;
  }

  public String getThumbPath() {
    return thumbPath;
  }

  public String getThumbUrl() {
    return thumbUrl;
  }

  public void setOriginalPath(String originalPath) {
    this.originalPath = originalPath;
  }

  public void setOriginalUrl(String originalUrl) {
    this.originalUrl = originalUrl;
  }

  public void setThumbPath(String thumbPath) {
    this.thumbPath = thumbPath;
  }

  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }
  public ImageMsgBody(String thumbPath, String thumbUrl, boolean isOriginal) {
    this.thumbPath = thumbPath;
    this.thumbUrl = thumbUrl;
  }
}
