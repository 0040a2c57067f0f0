package com.tormetro.injectlibrary;

/**
 * Fragment接入约束接口
 */

public interface IInjectFragment {

    /**
     * create view layout id
     * @return layout id
     */
    int configLayoutId();


    /**
     * when inject Fragment's view end
     * will call this abstract method
     */
    void afterInjectView();



}
