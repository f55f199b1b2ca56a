/*
 * Receives the ChooseResultBean that ChooseAddressDialog builds once a selection completes.
 */
package cn.telrator.qds.host.widget.dialog_address;

public interface IChooseAddressListener {
    void onChooseResult(ChooseResultBean bean);
}
