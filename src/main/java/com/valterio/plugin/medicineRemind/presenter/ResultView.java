/*
 * Callbacks that receive a result of type V, then signal completion.
 */
package com.valterio.plugin.medicineRemind.presenter;

public interface ResultView<V> {

	void showData(V data);

	void onComplete();
}
