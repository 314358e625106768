/*
 * Describes one article: ids, text fields, prices kept as strings, image references, owner
 * details, read-more text and link, and several integer flags. Every String field starts as "", so
 * an instance built with the no-argument constructor returns "" rather than null from its string
 * getters until something assigns them. Int fields start at 0. The long constructor fills only
 * part of the fields and leaves image, banner, bookmark, is_buy and is_new at their initial
 * values.
 */
package com.allefen.friendship._Core.respons.Article;

public class ArticleModel {
    int id;
    int type;
    String title = "";
    String description = "";
    String preview = "";
    String created_at = "" ;
    /**
     * price and full_price are strings, so callers that compare or add prices have to parse them
     * first.
     */
    String price = "";
    String full_price= "";
    String image= "";
    /**
     * banner, bookmark, is_buy and is_new are ints used as flags; each starts at 0, and within
     * this class only its own setter changes it.
     */
    int banner ;
    int bookmark ;
    int is_buy ;
    int is_new;
    /**
     * img is an int, while image and bigImage are strings; the long constructor sets img and
     * bigImage but never image.
     */
    int img;
    String bigImage = "";
    String nameOwner= "";
    String imgOwner= "";
    String textReadMore= "";
    String linkReadMore= "";

    public ArticleModel() {
    }

    /**
     * Arguments are positional, with the int img placed between full_price and bigImage. Passing
     * null for any string argument replaces that field's "" initializer with null, so its getter
     * then returns null.
     */
    public ArticleModel(int id, int type, String title, String description, String preview, String created_at, String price, String full_price, int img,String bigImage,String nameOwner,String imgOwner,String textReadMore,String linkReadMore) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.description = description;
        this.preview = preview;
        this.created_at = created_at;
        this.price = price;
        this.full_price = full_price;
        this.img = img;
        this.bigImage = bigImage;
        this.nameOwner =nameOwner;
        this.imgOwner =imgOwner;
        this.textReadMore =textReadMore;
        this.linkReadMore =linkReadMore;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFull_price() {
        return full_price;
    }

    public void setFull_price(String full_price) {
        this.full_price = full_price;
    }

    /**
     * Neither constructor fills image, so this returns "" unless setImage was called or the field
     * was assigned from outside.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getNameOwner() {
        return nameOwner;
    }

    public void setNameOwner(String nameOwner) {
        this.nameOwner = nameOwner;
    }

    public String getImgOwner() {
        return imgOwner;
    }

    public void setImgOwner(String imgOwner) {
        this.imgOwner = imgOwner;
    }

    public String getTextReadMore() {
        return textReadMore;
    }

    public void setTextReadMore(String textReadMore) {
        this.textReadMore = textReadMore;
    }

    public String getLinkReadMore() {
        return linkReadMore;
    }

    public void setLinkReadMore(String linkReadMore) {
        this.linkReadMore = linkReadMore;
    }
}
