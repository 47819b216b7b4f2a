// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served): makes a page holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
