// Stand-in for pagetransformerhelp's banner item (com.ocnyang.pagetransformerhelp, not served by the registry): only the members this app calls.
// The library's own class name could not be checked (no jar is served); the app creates it with the image address.
package com.ocnyang.pagetransformerhelp;

public class BannerItemBean {
    private final Object imgPath;

    public BannerItemBean(Object imgPath) {
        this.imgPath = imgPath;
    }

    public Object getImgPath() {
        return imgPath;
    }
}
