package com.tormetro.adapter;

import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Data item selector.
 *
 * @param <Entity> the type parameter
 */
public class DataItemSelector<Entity> implements DataItemSelectable<Entity> {
    private WrapperBridge<Entity> bridge;
    private SparseBooleanArray selectedArray;

    /**
     * Instantiates a new Data item selector.
     *
     * @param bridge the bridge
     */
    public DataItemSelector(WrapperBridge<Entity> bridge) {
        this.bridge = bridge;
        selectedArray = new SparseBooleanArray();
    }

    /**
     * Sets un selected.
     *
     * @param position the position
     */
    public void setUnSelected(int position) {
        // With no bridge there is no lock and nothing to refresh, so the call does nothing.
        if (bridge != null) {
            synchronized (bridge.SYNC_OBJECT) {
                selectedArray.delete(position);
            }
            bridge.notifyFreshen();
        }
    }

    /**
     * Sets selected.
     *
     * @param position the position
     */
    public void setSelected(int position) {
        if (bridge != null) {
            synchronized (bridge.SYNC_OBJECT) {
                // In single-select mode the selection is replaced rather than extended, so at most
                // one position stays set.
                if (bridge.getSelectMode() == bridge.MODE_SINGLE_SELECT) {
                    singleSelected(position);
                } else {
                    // append is cheapest when positions arrive in ascending order; otherwise it
                    // acts like put.
                    selectedArray.append(position, true);
                }
            }
            bridge.notifyFreshen();
        }
    }

    /**
     * Is selected boolean.
     *
     * @param position the position
     * @return the boolean
     */
    public boolean isSelected(int position) {
        boolean isSelected = false;
        if (bridge != null) {
            synchronized (bridge.SYNC_OBJECT) {
                isSelected = selectedArray.get(position, false);
            }
        }
        return isSelected;
    }

    /**
     * Single selected.
     *
     * @param position the position
     */
    public void singleSelected(int position) {
        synchronized (bridge.SYNC_OBJECT) {
            selectedArray.clear();
            selectedArray.append(position, true);
        }
    }

    /**
     * Gets selected datas.
     *
     * @return the selected datas
     */
    public List<Entity> getSelectedDatas() {
        // Returns null, not an empty list, when nothing is selected or no bridge is set.
        if (bridge == null || selectedArray.size() <= 0) {
            return null;
        }
        List<Entity> selectedDatas = new ArrayList<>();
        synchronized (bridge.SYNC_OBJECT) {
            for (int index = 0; index < selectedArray.size(); index++) {
                int position = selectedArray.keyAt(index);
                // Stored positions can lie past the end once items are removed, so only those
                // inside the current count are returned, in ascending position order.
                if (position >= 0 && position < bridge.getDataCount()) {
                    selectedDatas.add(bridge.getDataSet().get(position));
                }
            }
        }
        return selectedDatas;
    }
}
