/*
 * Factory that supplies scanner devices by name and always reports itself as an available
 * barcode-scanner module.
 */
package com.newland.scanner;

import com.newland.mtype.ModuleType;
import com.newland.mtype.module.common.g.ScannerFactory;
import com.newland.mtypex.AbstractModule;
import com.newland.mtypex.ModuleContext;

public class ScannerModule extends AbstractModule implements ScannerFactory {

	public ScannerModule(ModuleContext moduleContext) {
		super(moduleContext);
	}

	@Override
	public com.newland.mtype.module.common.scanner.ScannerDevice getDefaultScanner() {
		return getScanner("DEFAULT_SCANNER");
	}

	@Override
	public com.newland.mtype.module.common.scanner.ScannerDevice getScanner(String name) {
		if ("DEFAULT_SCANNER".equals(name)) {
			// Each call returns a new ScannerDevice, so callers share no scan state; any name
			// other than "DEFAULT_SCANNER" gets null.
			return new com.newland.scanner.ScannerDevice();
		}
		return null;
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

}
