/*
 * Returns the running mean of the most recent values, keeping at most filterWindow of them (20 by
 * default); with a window of 3, inputs 1, 2, 3, 4 leave 2, 3, 4 and return 3.
 */
package com.bratador.DriverTraceSchoolBus.filter;

import java.util.LinkedList;
import java.util.List;

public class MeanFilterByValue {
    private int filterWindow = 20;
    private LinkedList<Number> dataList = new LinkedList<Number>();
    private boolean dataInit = false;

    public float filterFloat(float data){
        if(!dataInit) dataList = new LinkedList<Number>();
        dataList.addLast(data);
        // Drop the oldest values until the list fits the window, which may have shrunk
        // since the last call.
        while(dataList.size() > filterWindow && !dataList.isEmpty()) dataList.removeFirst();
        dataInit = true;
        return getMean(dataList);
    }

    private float getMean(List<Number> data){
        float m = 0;
        float count = 0;

        for (int i = 0; i < data.size(); i++) {
            m += data.get(i).floatValue();
            count ++;
        }
        // Reached only when the window is zero or negative, which empties the list, so the result
        // is 0.
        if (count==0)return m;
        return m / count;
    }

    public void setWindowSize(int filterWindow){
        this.filterWindow = filterWindow;
    }

}
