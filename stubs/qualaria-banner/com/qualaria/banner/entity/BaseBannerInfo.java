// Stands in for the renamed banner library's page model, XBanner's BaseBannerInfo (com.qualaria.banner,
// not served): getXBannerUrl() is the page's image, getXBannerTitle() its title.
package com.qualaria.banner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
