package com.alritec.shenjindai.bean;

/** One picture of a loan being modified: its path below the upload origin. */
public class LoanModifyinfo {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
