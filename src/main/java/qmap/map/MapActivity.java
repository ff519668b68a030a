/*
 * Screen for choosing a point on a Tencent map. On create it reads a MapValue from the
 * "SelectResult" extra. If that is absent or its geoX or geoY is not positive, it shows the
 * current location; otherwise it places a marker at the value's Tencent coordinates. A long press
 * moves the marker and marks the choice as changed. On finish, only a changed choice is reported
 * to MapManager.value as a new MapValue.
 */
package qmap.map;

import android.os.Bundle;

import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.OnMapLongPressListener;

import qmap.MapManager;
import qmap.QmapApi;

import evratix.android.framework.map.MapValue;
import evratix.um.ssp.fs.R;

public class MapActivity extends MapActivityBase implements OnMapLongPressListener {

  private Marker markerCenter;

  private MapValue selectResult = null;

  private boolean isChanged = false;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    findView();

  }

  // 初始化控件
  private void findView() {
    mapController.setOnMapPressClickLisener(this);
    selectResult = (MapValue) getIntent().getSerializableExtra("SelectResult");
    // geoX and geoY decide the branch, but the marker is placed from latitude_qq and longitude_qq.
    if (selectResult == null || selectResult.geoX <= 0 || selectResult.geoY <= 0) {
      myLocation(null);
    } else {
      LatLng latLng_select = new LatLng(selectResult.latitude_qq, selectResult.longitude_qq);
      addSelectMarker(latLng_select);
    }
  }

  private LatLng latLng_select = null;

  public void addSelectMarker(final LatLng latLng) {

    latLng_select = latLng;

    // Only one marker is kept: the previous one is removed before the new one is added.
    if (markerCenter != null) {
      mMapView.removeOverlay(markerCenter);
    }

    MarkerOptions options = new MarkerOptions();
    options = options.position(latLng).draggable(false);
    options = options.icon(BitmapDescriptorFactory.fromResource(R.drawable.baidu_pt_mark));
    markerCenter = mMapView.addMarker(options);
    mMapView.refreshMap();

    mMapView.getController().animateTo(QmapApi.of(latLng));
  }

  @Override
  public void onMapLongPress(final LatLng mPoi) {
    isChanged = true;
    addSelectMarker(mPoi);
  }

  @Override
  public void finish() {
    super.finish();
    // The starting marker alone is never reported; at least one long press is needed.
    if (!isChanged) {
      return;
    }
    if (latLng_select == null) {
      return;
    }
    // A fresh MapValue, so only longitude_qq and latitude_qq are set and every other field keeps
    // its initial value.
    selectResult = new MapValue();
    selectResult.longitude_qq = latLng_select.getLongitude();
    selectResult.latitude_qq = latLng_select.getLatitude();
    MapManager.value.onCompleted(selectResult);
  }

}
