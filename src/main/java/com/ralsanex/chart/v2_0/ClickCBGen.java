package com.ralsanex.chart.v2_0;

import com.ralsanex.chart.v2_0.util.Callback;

/**
 * Every callback it makes uses the one helper given to the constructor.
 */
class ClickCBGen implements ClickCallbackGenerator 
{
    ClickEventHelper ceh_;

    public ClickCBGen(ClickEventHelper ceh)
    {
    	ceh_ = ceh;
    }

    public Callback generateCallback(DataModel data, int[] rows,int[] columns)
    {
    	return(new ClickEventCallback(ceh_, rows, columns));// built from the helper, not from the data model
    }
}
