/*
 * Carries a web address as a url, an absolute url, a list of parameters and an encoded parameter
 * string, with plain accessors and no logic linking these fields.
 */
package com.peltero.cp.base.bean;

import java.util.List;

/**
 * 网页地址信息
 */
public class WebAddress {
  private String url;
  private String absoluteUrl;
  /**
   * Null until set; the setter stores the given list reference and the getter returns that same
   * reference.
   */
  private List<String> param;
  private String paramEncode;

  public String getAbsoluteUrl() {
    return absoluteUrl;
  }

  public List<String> getParam() {
    return param;
  }

  public String getParamEncode() {
    return paramEncode;
  }

  public String getUrl() {
    return url;
  }

  public void setAbsoluteUrl(String absoluteUrl) {
    this.absoluteUrl = absoluteUrl;
  }

  public void setParam(List<String> param) {
    this.param = param;
  }

  public void setParamEncode(String paramEncode) {
    this.paramEncode = paramEncode;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
