// Stand-in for Google Play services' maps module, the map host that draws Google Maps on a device
// (its CreatorImpl there): this machine has no Google Play services and no package registry serves
// them. play-services-maps (17.0.0, whose internal names this follows) hands every map call to
// that module; this one keeps each map's state in memory: the camera, the markers (each shown as
// a row with its title, which taps like the marker) and the listeners. It draws no tiles, so a map
// never reports itself loaded.
// On a device Play services are there before the app starts; install() stands for that here: it
// gives the library this module as the one it has already loaded (tests call it as the device).
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class CreatorImpl {

    private CreatorImpl() {
    }

    /** Makes this module the maps library's loaded one, as Play services' own is on a device. */
    public static synchronized void install() throws ReflectiveOperationException {
        for (Field field : zzbz.class.getDeclaredFields()) {
            if (field.getType() == zze.class) {
                field.setAccessible(true);
                if (field.get(null) == null) {
                    field.set(null, proxy(zze.class, new State() {
                        @Override
                        Object call(Object self, String name, Object[] args) {
                            switch (name) {
                                case "zzc": return proxy(IMapFragmentDelegate.class, new MapFragment());
                                case "zze": return proxy(ICameraUpdateFactoryDelegate.class, new CameraUpdates());
                                case "zzf": return proxy(com.google.android.gms.internal.maps.zze.class, new State() {
                                    @Override
                                    Object call(Object self, String name, Object[] args) {
                                        return ObjectWrapper.wrap(args.length > 0 ? args[0] : name);
                                    }
                                });
                                default: return NONE;
                            }
                        }
                    }));
                }
            }
        }
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(CreatorImpl.class.getClassLoader(), new Class<?>[] {type}, handler));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Answers a delegate's calls: call() takes those it knows; otherwise a setter keeps its value,
     * a getter gives it back, and anything else gives its type's default.
     */
    private static class State implements InvocationHandler {
        static final Object NONE = new Object();
        static final Map<Class<?>, Object> DEFAULTS = Map.of(boolean.class, false, int.class, 0, float.class, 0f, long.class, 0L, double.class, 0d);
        final Map<String, Object> values = new HashMap<>();

        Object call(Object self, String name, Object[] args) throws Exception {
            return NONE;
        }

        void changed() {
        }

        @Override
        public Object invoke(Object self, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            Object[] arguments = args == null ? new Object[0] : args;
            Object answer = call(self, name, arguments);
            if (answer != NONE) {
                return answer;
            }
            if (name.equals("equals")) {
                return self == arguments[0];
            }
            if (name.equals("hashCode")) {
                return System.identityHashCode(self);
            }
            if (name.startsWith("set") && arguments.length == 1) {
                values.put(name.substring(3), arguments[0]);
                changed();
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
            Object value = values.get(name.replaceFirst("^(get|is)", ""));
            if (value != null || !method.getReturnType().isPrimitive()) {
                return value;
            }
            return DEFAULTS.get(method.getReturnType());
        }
    }

    /** Camera updates: each one a change of the camera position, applied by the map. */
    private static final class CameraUpdates extends State {
        @Override
        Object call(Object self, String name, Object[] args) {
            UnaryOperator<CameraPosition> update;
            switch (name) {
                case "zoomIn": update = c -> zoom(c, c.zoom + 1); break;
                case "zoomOut": update = c -> zoom(c, c.zoom - 1); break;
                case "zoomTo": update = c -> zoom(c, (Float) args[0]); break;
                case "zoomBy":
                // The focus point of zoomByWithFocus is ignored, while Google Maps keeps that
                // point fixed on screen as it zooms.
                case "zoomByWithFocus": update = c -> zoom(c, c.zoom + (Float) args[0]); break;
                case "newCameraPosition": update = c -> (CameraPosition) args[0]; break;
                case "newLatLng": update = c -> new CameraPosition((LatLng) args[0], c.zoom, c.tilt, c.bearing); break;
                case "newLatLngZoom": update = c -> new CameraPosition((LatLng) args[0], (Float) args[1], c.tilt, c.bearing); break;
                case "newLatLngBounds":
                // Only the centre of the bounds is used and the zoom is kept, unlike Google Maps,
                // which picks the zoom that fits the bounds in the given size or padding.
                case "newLatLngBoundsWithSize": update = c -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), c.zoom, c.tilt, c.bearing); break;
                // The camera stays where it is here, while Google Maps moves it by the given
                // pixels.
                case "scrollBy": update = c -> c; break;
                default: return NONE;
            }
            return ObjectWrapper.wrap(update);
        }

        private static CameraPosition zoom(CameraPosition c, float zoom) {
            return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
        }
    }

    /** One map fragment's map: its view lists the shown markers' titles. */
    private static final class MapFragment extends State {
        final List<Object> markers = new ArrayList<>();
        final Object map = proxy(IGoogleMapDelegate.class, new GoogleMap());
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        LinearLayout view;

        @Override
        Object call(Object self, String name, Object[] args) throws Exception {
            switch (name) {
                case "getMap": return map;
                case "isReady": return true;
                case "getMapAsync":
                    post(() -> {
                        try {
                            ((zzap) args[0]).zza((IGoogleMapDelegate) map);
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                case "onCreateView":
                    Context context = ((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0])).getContext();
                    view = new LinearLayout(context);
                    view.setOrientation(LinearLayout.VERTICAL);
                    draw();
                    return ObjectWrapper.wrap(view);
                case "onDestroyView": view = null; return null;
                default: return NONE;
            }
        }

        void draw() {
            if (view == null) {
                return;
            }
            view.removeAllViews();
            for (Object marker : markers) {
                Marker m = (Marker) Proxy.getInvocationHandler(marker);
                if (Boolean.TRUE.equals(m.values.get("Visible"))) {
                    TextView row = new TextView(view.getContext());
                    row.setText((String) m.values.get("Title"));
                    row.setOnClickListener(v -> {
                        zzar listener = (zzar) ((GoogleMap) Proxy.getInvocationHandler(map)).values.get("OnMarkerClickListener");
                        try {
                            // With no listener, or with one that returns false, only the
                            // info-window flag is set. Google Maps also moves the camera to the
                            // marker and shows its info window.
                            if (listener == null || !listener.zza((zzt) marker)) {
                                m.values.put("InfoWindowShown", true);
                            }
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    view.addView(row);
                }
            }
        }

        /** The map's camera, markers and listeners; it shows the whole world at once. */
        private final class GoogleMap extends State {
            @Override
            @SuppressWarnings("unchecked")
            Object call(Object self, String name, Object[] args) throws Exception {
                switch (name) {
                    case "addMarker":
                        Object marker = proxy(zzt.class, new Marker((MarkerOptions) args[0]));
                        markers.add(marker);
                        draw();
                        return marker;
                    case "clear": markers.clear(); draw(); return null;
                    case "getCameraPosition": return camera;
                    case "moveCamera":
                    case "animateCamera":
                    case "animateCameraWithCallback":
                    case "animateCameraWithDurationAndCallback":
                        // Every camera change lands at once with no animation or duration, and the
                        // finish callback is posted afterwards, while Google Maps moves the camera
                        // over time.
                        camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                        if (args[args.length - 1] instanceof zzc) {
                            post(() -> {
                                try {
                                    ((zzc) args[args.length - 1]).onFinish();
                                } catch (android.os.RemoteException e) {
                                    throw new IllegalStateException(e);
                                }
                            });
                        }
                        return null;
                    case "getUiSettings":
                        // These UI settings only keep the values set on them and change nothing on
                        // the map, unlike Google Maps, where they turn gestures and controls on or
                        // off.
                        return values.computeIfAbsent("UiSettings", k -> proxy(IUiSettingsDelegate.class, new State()));
                    case "getProjection":
                        return proxy(IProjectionDelegate.class, new State() {
                            @Override
                            Object call(Object self, String name, Object[] args) {
                                switch (name) {
                                    // This region covers the whole world at a fixed size whatever
                                    // the camera shows, while Google Maps gives the area actually
                                    // on screen.
                                    case "getVisibleRegion":
                                        LatLng sw = new LatLng(-85, -180);
                                        LatLng ne = new LatLng(85, 179.999999);
                                        return new VisibleRegion(new LatLng(-85, -180), new LatLng(-85, 179.999999), new LatLng(85, -180), ne,
                                                new LatLngBounds(sw, ne));
                                    // Every screen point maps to the camera target and every
                                    // position maps to the screen origin, unlike Google Maps,
                                    // which projects through the current camera.
                                    case "fromScreenLocation": return camera.target;
                                    case "toScreenLocation": return ObjectWrapper.wrap(new Point());
                                    default: return NONE;
                                }
                            }
                        });
                    default: return NONE;
                }
            }
        }

        /** A marker, from its options; a change shows on the map at once. */
        private final class Marker extends State {
            Marker(MarkerOptions options) {
                values.put("Id", "m" + System.identityHashCode(this));
                values.put("Position", options.getPosition());
                values.put("Title", options.getTitle());
                values.put("Snippet", options.getSnippet());
                values.put("Visible", options.isVisible());
                values.put("Alpha", options.getAlpha());
                values.put("ZIndex", options.getZIndex());
                values.put("Icon", options.getIcon());
            }

            @Override
            Object call(Object self, String name, Object[] args) {
                switch (name) {
                    case "remove": markers.remove(self); draw(); return null;
                    case "zzj": return args.length == 1 ? (Object) (self == args[0]) : (Object) System.identityHashCode(self);
                    case "zzg": values.put("Icon", args[0]); return null;
                    case "zze": values.put("Tag", args[0]); return null;
                    case "zzk": return values.get("Tag");
                    case "showInfoWindow": values.put("InfoWindowShown", true); return null;
                    case "hideInfoWindow": values.put("InfoWindowShown", false); return null;
                    default: return NONE;
                }
            }

            @Override
            void changed() {
                draw();
            }
        }
    }
}
