/*
 * Android entry activity whose entire behavior is inherited from Capacitor's BridgeActivity.
 */
package com.zennerel.promoforgeai;

import com.getcapacitor.BridgeActivity;

/**
 * Empty body, so no lifecycle method is overridden.
 */
public class MainActivity extends BridgeActivity {}
