/*
 * Supplies, on each get, a new fragment factory chosen by the switch id fixed at construction. It
 * is built from the parentComponent and homeActivityInjector fields of the held
 * HomeActivityInjector. Ids 0 to 28 each map to one FragmentInjectorFactory or FragmentFactory2
 * with its own number, and any other id falls to the default.
 */
package app.injection;

public final class SwitchingProvider implements dagger.internal.Provider {
  /**
   * Set once in the constructor. get never caches, so two calls with id 3 return two distinct
   * FragmentInjectorFactory objects, each built with 0.
   */
  public final int _$$switchId;

  public final HomeActivityInjector component;

  /**
   * The component is not checked here; a null one only fails when get reads its fields.
   */
  public SwitchingProvider(HomeActivityInjector component, int switchId) {
    this._$$switchId = switchId;
    this.component = component;
  }

  /**
   * The component's fields are read on each call, not captured in the constructor.
   */
  @Override
  public Object get() {
    // The switch id is not the factory's number: id 1 gives FragmentFactory2 with 2, and id 12
    // gives FragmentInjectorFactory with 1. Seventeen ids go to FragmentInjectorFactory and twelve
    // to FragmentFactory2. Within each class every number appears once, but 3, 4, 5, 11 and 13
    // appear under both, so the class and number together pick the result.
    switch (_$$switchId) {
      case 0: return new FragmentInjectorFactory(component.parentComponent,
          component.homeActivityInjector, 19);
      case 1: return new FragmentFactory2(component.parentComponent, component.homeActivityInjector, 2);
      case 2: return new FragmentFactory2(component.parentComponent,
          component.homeActivityInjector, 11);
      case 3: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 0);
      case 4: return new FragmentFactory2(component.parentComponent,
          component.homeActivityInjector, 24);
      case 5: return new FragmentFactory2(component.parentComponent,
          component.homeActivityInjector, 27);
      case 6: return new FragmentFactory2(component.parentComponent,
          component.homeActivityInjector, 22);
      case 7: return new FragmentFactory2(component.parentComponent,
          component.homeActivityInjector, 28);
      case 8: return new FragmentFactory2(component.parentComponent,
          component.homeActivityInjector, 29);
      case 9: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 4);
      case 10: return new FragmentFactory2(component.parentComponent, component.homeActivityInjector, 4);
      case 11: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 7);
      case 12: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 1);
      case 13: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 5);
      case 14: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 3);
      case 15: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 6);
      case 16: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 8);
      case 17: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 9);
      case 18: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 14);
      case 19: return new FragmentFactory2(component.parentComponent,
          component.homeActivityInjector, 26);
      case 20: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 10);
      case 21: return new FragmentFactory2(component.parentComponent, component.homeActivityInjector, 5);
      case 22: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 12);
      case 23: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 13);
      case 24: return new FragmentFactory2(component.parentComponent, component.homeActivityInjector, 13);
      case 25: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 11);
      case 26: return new FragmentFactory2(component.parentComponent, component.homeActivityInjector, 25);
      case 27: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 17);
      case 28: return new FragmentInjectorFactory(component.parentComponent, component.homeActivityInjector, 18);
      // Any id outside 0 to 28, such as 29 or -1, lands here and yields FragmentFactory2 with 3.
      default: return new FragmentFactory2(component.parentComponent, component.homeActivityInjector, 3);
    }
  }
}
