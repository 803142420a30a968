/*
 * Carries one submitted text tied to an image number and a direct string; the constructor sets all
 * three values and setters can change them later.
 */
package com.pelmevex.app173583.entity;

public class AlbumContentEntity {
    // 提交的提交的内容
    private String content;
    // 第几张图片
    private int side_id;

    private String direct;



    /**
     * Takes the values in field order without checks, so a null content or direct stays null.
     */
    public AlbumContentEntity(String content, int side_id,String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
