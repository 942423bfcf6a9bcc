/*
 * Hands out barcode scanners for the module. The name "DEFAULT_SCANNER" yields a new
 * DefaultBarcodeScanner, and any other name yields null. The module always reports itself as
 * available, with the common barcode scanner type.
 */
package com.newland.me.scanner;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.g.ScannerDevice;
import com.newland.mtype.module.common.g.ScannerFactory;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.DeviceContext;

public class BarcodeScannerModule extends AbstractModule implements ScannerFactory {

	public BarcodeScannerModule(DeviceContext ctx) {
		super(ctx);
	}

	@Override
	public ScannerDevice getScanner(String name) {
		if ("DEFAULT_SCANNER".equals(name)) {
			// Each call builds a fresh scanner with no engine, so callers must call bind or
			// startPreview before scanning.
			return new DefaultBarcodeScanner();
		} else {
			return null;
		}
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public ModuleType getModuleType() {
		return ModuleType.COMMON_BARCODESCANNER;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public ScannerDevice getDefaultScanner() {
		return getScanner("DEFAULT_SCANNER");
	}

}
