/*
 * Click handler with two behaviours, chosen by constructor. Kind 0 stores placeType as the
 * selected index and sets monthExpanded to false. When a scaffold state is present, it also
 * selects the camera of the list entry at that index, or CameraIds.NONE if the entry has no
 * camera. Kind 1 treats placeType 1, 2 and 3 as the month, day and hour sections. Opening a closed
 * section reports its name to the optional callback, expands it and collapses the other two. A
 * click on an already open section, or on any other placeType, changes nothing.
 */
package app.banner;

import app.settings.ui.ScaffoldState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.camera.CameraModel;

import app.model.CameraIds;

import app.weather.LocationItemModel;

import app.runtime.MutableIntState;
import app.runtime.MutableState;

public final class ToggleSectionAction implements Function0 {
   /**
    * Either 0 or 1, fixed by the constructor that ran. It decides how invoke casts the Object
    * fields below.
    */
   public final int kind;
   public final MutableState monthExpanded;
   public final int placeType;
   /**
    * For kind 0, the MutableIntState that receives the selection. For kind 1, an optional
    * Function1 called with "month", "day" or "hour".
    */
   public final Object onSelected;
   /**
    * For kind 0, the nullable ScaffoldState. For kind 1, the MutableState<Boolean> of the day
    * section.
    */
   public final Object dayExpanded;
   /**
    * For kind 0, the List of LocationItemModel. For kind 1, the MutableState<Boolean> of the hour
    * section.
    */
   public final Object hourExpanded;

   public ToggleSectionAction(MutableIntState selectedIndex, int placeType, ScaffoldState scaffoldState, List items, MutableState monthExpanded) {
      this.kind = 0;
      this.onSelected = selectedIndex;
      this.placeType = placeType;
      this.dayExpanded = scaffoldState;
      this.hourExpanded = items;
      this.monthExpanded = monthExpanded;
   }

   public ToggleSectionAction(int placeType, MutableState monthExpanded, Function1 onSelected, MutableState dayExpanded, MutableState hourExpanded) {
      this.kind = 1;
      this.placeType = placeType;
      this.monthExpanded = monthExpanded;
      this.onSelected = onSelected;
      this.dayExpanded = dayExpanded;
      this.hourExpanded = hourExpanded;
   }

   @Override
   public final Object invoke() {
      int index;
      Boolean collapsed;
      switch(this.kind) {
         case 0:
            index = this.placeType;
            Integer selected = index;
            ((MutableIntState)this.onSelected).setValue(selected);
            this.monthExpanded.setValue(Boolean.FALSE);
            ScaffoldState scaffoldState = (ScaffoldState)this.dayExpanded;
            if (scaffoldState != null) {
               // Here placeType must be a valid index into the list; otherwise get throws before
               // any camera is selected.
               CameraModel camera = ((LocationItemModel)((List)this.hourExpanded).get(index)).cameraModel;
               scaffoldState.selectCamera(camera != null ? camera.id : CameraIds.NONE);
            }

            return Unit.INSTANCE;
         default:
            index = this.placeType;
            MutableState month = this.monthExpanded;
            Function1 callback = (Function1)this.onSelected;
            MutableState day = (MutableState)this.dayExpanded;
            MutableState hour = (MutableState)this.hourExpanded;
            // Each flag must hold a non-null Boolean, because the unboxing would throw
            // NullPointerException on null.
            if (index == 1 && !(Boolean)month.getValue()) {
               if (callback != null) {
                  callback.invoke("month");
               }

               // The value toggled here was just checked to be false, so it becomes true. For
               // example, month goes from false to true while day and hour are forced to false.
               month.setValue((Boolean)month.getValue() ^ true);
               collapsed = Boolean.FALSE;
               day.setValue(collapsed);
               hour.setValue(collapsed);
            } else if (index == 2 && !(Boolean)day.getValue()) {
               if (callback != null) {
                  callback.invoke("day");
               }

               day.setValue((Boolean)day.getValue() ^ true);
               collapsed = Boolean.FALSE;
               month.setValue(collapsed);
               hour.setValue(collapsed);
            } else if (index == 3 && !(Boolean)hour.getValue()) {
               if (callback != null) {
                  callback.invoke("hour");
               }

               hour.setValue((Boolean)hour.getValue() ^ true);
               collapsed = Boolean.FALSE;
               month.setValue(collapsed);
               day.setValue(collapsed);
            }

            return Unit.INSTANCE;
      }
   }
}
