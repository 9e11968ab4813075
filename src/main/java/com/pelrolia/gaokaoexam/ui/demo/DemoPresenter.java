/*
 * A presenter bound to the demo view that adds nothing to IPresenter.
 */
package com.pelrolia.gaokaoexam.ui.demo;

import com.pelrolia.gaokaoexam.ui.base.improve.IPresenter;

public class DemoPresenter extends IPresenter<DemoContact.View> implements DemoContact.Presenter {
    public DemoPresenter(DemoContact.View view) {
        super(view);
    }
}
