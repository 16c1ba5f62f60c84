/*
 * Exposes one native function, AirCommand, to the AIR runtime. createContext ignores its
 * contextType and returns a context whose getFunctions hands back the same map on every call, so
 * one context always reaches the same AirCommand.
 */
package com.dravevel.videoPlayer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;

import java.util.Map;

public class VideoPlayerExtension implements FREExtension {

    /**
     * Nothing to set up here, and dispose likewise releases nothing.
     */
    @Override
    public void initialize() {}

    @Override
    public FREContext createContext(String contextType) {
        // One AirCommand per context: it keeps its intent and dialog state across calls.
        final Map<String, FREFunction> functions = Map.of("AirCommand", new AirCommand());
        return new FREContext() {
            @Override
            public Map<String, FREFunction> getFunctions() {
                return functions;
            }
        };
    }

    @Override
    public void dispose() {}
}
