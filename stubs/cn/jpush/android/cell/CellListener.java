// Stands in for the JPush SDK's phone-state listener: keeps CellScanner's signal strength and cell up to date.
package cn.jpush.android.cell;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;

public class CellListener extends PhoneStateListener {
    private final CellScanner scanner;

    public CellListener(CellScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onSignalStrengthChanged(int asu) {
        scanner.signalStrength = asu;
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        scanner.initialized = false;
    }
}
