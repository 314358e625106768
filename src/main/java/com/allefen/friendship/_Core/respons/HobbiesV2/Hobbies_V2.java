/*
 * Holds one hobby content item with image, text, links, owner info, price and flags, plus local
 * state such as seen and order. It implements Serializable, so a whole item, including every
 * non-transient field here, can be written and read back through Java serialization. Three
 * constructors each fill a different subset of fields. Every field also has a getter and setter,
 * so values a constructor leaves out can be set afterwards. Two getters substitute defaults for
 * null.
 */
package com.allefen.friendship._Core.respons.HobbiesV2;

import java.io.Serializable;

public class Hobbies_V2 implements Serializable {
    /**
     * Integer flags and counters with no initializer, so each starts at 0 unless a constructor or
     * setter assigns it.
     */
    int id , bookmark , price , isNew , bought , vip , downloaded;
    /**
     * img starts as an empty string, but each argument-taking constructor overwrites it with its
     * argument, which may be null. textShare and shareText are separate fields: the constructors
     * fill only textShare, while shareText is set only through setShareText.
     */
    String img  = "" , title , text , link , image , time , textShare , type , imgOwner , nameOwner , textReadMore, linkReadMore , shareText;
    /**
     * Empty by default; the no-argument constructor keeps this, while each other constructor
     * replaces it with its argument.
     */
    String preview = "";
    /**
     * Like and comment counts are set only through their setters, never by a constructor.
     */
    int cLike , cComments;
    int cat;
    int tab;
    /**
     * Only the first constructor and setOrder assign this, so items built any other way keep 0.
     */
    private int order;
    String iconType;
    String action;

    /**
     * No constructor sets this, so every new item starts unseen until setSeen(true) is called.
     */
    private boolean isSeen;

    /**
     * Leaves every field at its default, with img and preview as empty strings.
     */
    public Hobbies_V2() {
    }

    /**
     * Takes order and tab but no time, owner, read-more or icon fields, so those stay null.
     */
    public Hobbies_V2(int order , int id, String img, int bookmark, int price, int isNew, int bought, int vip, String title, String text, String link, String image, String textShare, String type, int downloaded, String preview , int tab) {
        this.id = id;
        this.img = img;
        this.bookmark = bookmark;
        this.price = price;
        this.isNew = isNew;
        this.bought = bought;
        this.vip = vip;
        this.title = title;
        this.text = text;
        this.link = link;
        this.image = image;
        this.textShare = textShare;
        this.type = type;
        this.downloaded = downloaded;
        this.preview = preview;
        this.tab = tab;
        this.order = order;
    }

    /**
     * Sets iconType but not tab, order or time, so tab and order stay 0.
     */
    public Hobbies_V2(int id, String img, int bookmark, int price, int isNew, int bought, int vip, String title, String text, String link, String image, String textShare, String type, int downloaded, String preview  , String iconType) {
        this.id = id;
        this.img = img;
        this.bookmark = bookmark;
        this.price = price;
        this.isNew = isNew;
        this.bought = bought;
        this.vip = vip;
        this.title = title;
        this.text = text;
        this.link = link;
        this.image = image;
        this.textShare = textShare;
        this.type = type;
        this.downloaded = downloaded;
        this.preview = preview;
        this.iconType = iconType;
    }

    /**
     * The only constructor that fills time, the owner name and image, and the read-more text and
     * link; it leaves order at 0 and iconType null.
     */
    public Hobbies_V2(int id, String img, int bookmark, int price, int isNew, int bought, int vip, String title, String text, String link, String image, String time, String textShare, String type, String imgOwner, String nameOwner, String textReadMore, String linkReadMore , int tab , String preview) {
        this.id = id;
        this.img = img;
        this.bookmark = bookmark;
        this.price = price;
        this.isNew = isNew;
        this.bought = bought;
        this.vip = vip;
        this.title = title;
        this.text = text;
        this.link = link;
        this.image = image;
        this.time = time;
        this.textShare = textShare;
        this.type = type;
        this.imgOwner = imgOwner;
        this.nameOwner = nameOwner;
        this.textReadMore = textReadMore;
        this.linkReadMore = linkReadMore;
        this.tab = tab;
        this.preview = preview;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getBought() {
        return bought;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTextShare() {
        return textShare;
    }

    public void setTextShare(String textShare) {
        this.textShare = textShare;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgOwner() {
        return imgOwner;
    }

    public void setImgOwner(String imgOwner) {
        this.imgOwner = imgOwner;
    }

    public String getNameOwner() {
        return nameOwner;
    }

    public void setNameOwner(String nameOwner) {
        this.nameOwner = nameOwner;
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

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public int getcLike() {
        return cLike;
    }

    public void setcLike(int cLike) {
        this.cLike = cLike;
    }

    public int getcComments() {
        return cComments;
    }

    public void setcComments(int cComments) {
        this.cComments = cComments;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * Returns "0" when no icon type was set; for example, an item built by the first or third
     * constructor reports "0".
     */
    public String getIconType() {
        return iconType == null ? "0" : iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public int getCat() {
        return cat;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Substitutes an empty string for null, since no constructor sets action.
     */
    public String getAction() {
        return action == null ? "" : action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
