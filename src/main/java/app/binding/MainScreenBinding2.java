/*
 * Wraps an inflated main_screen layout and gives typed, final access to its root RelativeLayout
 * and to each child view the layout must contain. Both inflate overloads turn the layout resource
 * into a view tree and hand its root to bind. bind looks up every required child by id in a fixed
 * sequence and stops at the first one that is absent. Only bind calls the private constructor, and
 * only after every lookup has returned a non-null view, so each public field of a returned
 * instance refers to a view in that tree. A missing child raises a NullPointerException that names
 * the resource entry of its id, so no field is ever left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

/**
 * Holds strong references to the root and to every bound view, so the whole view tree stays
 * reachable for as long as an instance is kept. All fields are final and set once in the
 * constructor. A different tree therefore needs a new binding from bind or inflate.
 */
public final class MainScreenBinding2 implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot. bind also stores the
   * same object in container12, so both refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so callers get only View methods here. The lookup in bind accepts any
   * View class under R.id.divider and adds no narrowing cast.
   */
  @NonNull
  public final View divider;

  /**
   * Holds the descendant that bind finds under the matching R.id constant. Like every field here
   * except container12, it is never the root itself, because the lookup searches only below the
   * root.
   */
  @NonNull
  public final RelativeLayout container1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  /**
   * The TextViewExt fields are filled from a generic lookup. If a view of some other class carries
   * R.id.text1, bind fails at the assignment instead of storing a mistyped view.
   */
  @NonNull
  public final TextViewExt text1;

  @NonNull
  public final RelativeLayout container2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextViewExt text2;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final TextViewExt text3;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final TextViewExt text4;

  @NonNull
  public final RelativeLayout container3;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final TextViewExt text5;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final TextViewExt text6;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final ImageView image13;

  @NonNull
  public final TextViewExt text7;

  @NonNull
  public final ImageView image14;

  @NonNull
  public final ImageView image15;

  @NonNull
  public final TextViewExt text8;

  @NonNull
  public final RelativeLayout container4;

  @NonNull
  public final ImageView image16;

  @NonNull
  public final TextViewExt text9;

  @NonNull
  public final ImageView image17;

  @NonNull
  public final TextViewExt text10;

  @NonNull
  public final RelativeLayout container5;

  @NonNull
  public final ImageView image18;

  @NonNull
  public final ImageView image19;

  @NonNull
  public final TextViewExt text11;

  @NonNull
  public final ImageView image20;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final TextViewExt text12;

  @NonNull
  public final RelativeLayout container6;

  @NonNull
  public final ImageView image22;

  @NonNull
  public final ImageView image23;

  @NonNull
  public final TextViewExt text13;

  @NonNull
  public final ImageView image24;

  @NonNull
  public final ImageView image25;

  @NonNull
  public final TextViewExt text14;

  @NonNull
  public final RelativeLayout container7;

  @NonNull
  public final ImageView image26;

  @NonNull
  public final TextViewExt text15;

  @NonNull
  public final ImageView image27;

  @NonNull
  public final ImageView image28;

  @NonNull
  public final TextViewExt text16;

  @NonNull
  public final ImageView image29;

  @NonNull
  public final TextViewExt text17;

  @NonNull
  public final TextViewExt text18;

  @NonNull
  public final ImageView image30;

  @NonNull
  public final ImageView image31;

  @NonNull
  public final TextViewExt text19;

  @NonNull
  public final ImageView image32;

  @NonNull
  public final ImageView image33;

  @NonNull
  public final TextViewExt text20;

  @NonNull
  public final ImageView image34;

  @NonNull
  public final ImageView image35;

  @NonNull
  public final TextViewExt text21;

  @NonNull
  public final RelativeLayout container8;

  @NonNull
  public final ImageView image36;

  @NonNull
  public final TextViewExt text22;

  @NonNull
  public final ImageView image37;

  @NonNull
  public final TextViewExt text23;

  @NonNull
  public final ImageView image38;

  @NonNull
  public final TextViewExt text24;

  @NonNull
  public final ImageView image39;

  @NonNull
  public final TextViewExt text25;

  @NonNull
  public final ImageView image40;

  @NonNull
  public final TextViewExt text26;

  @NonNull
  public final ImageView image41;

  @NonNull
  public final ImageView image42;

  @NonNull
  public final ImageView image43;

  @NonNull
  public final TextViewExt text27;

  @NonNull
  public final RelativeLayout container9;

  @NonNull
  public final ImageView image44;

  @NonNull
  public final ImageView image45;

  @NonNull
  public final TextViewExt text28;

  @NonNull
  public final ImageView image46;

  @NonNull
  public final ImageView image47;

  @NonNull
  public final TextViewExt text29;

  @NonNull
  public final ImageView image48;

  @NonNull
  public final ImageView image49;

  @NonNull
  public final TextViewExt text30;

  @NonNull
  public final ImageView image50;

  @NonNull
  public final ImageView image51;

  @NonNull
  public final TextViewExt text31;

  @NonNull
  public final RelativeLayout container10;

  @NonNull
  public final ImageView image52;

  @NonNull
  public final ImageView image53;

  @NonNull
  public final TextViewExt text32;

  @NonNull
  public final RelativeLayout container11;

  @NonNull
  public final ImageView image54;

  @NonNull
  public final TextViewExt text33;

  /**
   * Unlike the other containers, this field is not looked up by id. bind sets it to the root view
   * itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container12;

  /**
   * Bound from R.id.ad_banner. The field name and the id entry name differ, and an error from bind
   * reports the entry name, not the field name.
   */
  @NonNull
  public final Banner adBanner;

  /**
   * Found as a descendant of the root, so this DrawerLayout sits somewhere inside the root
   * RelativeLayout rather than being the root.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView image55;

  /**
   * linearLayout1 through linearLayout8 are bound from ids with the same names, and all of them
   * are required. A layout that lacks any one of them makes bind throw.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Bound from R.id.progress_bar, another case where the field name and the id entry name differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * container13 onward are looked up after the linear layouts and the progress bar. A missing one
   * here is reported only if every earlier lookup succeeded.
   */
  @NonNull
  public final RelativeLayout container13;

  @NonNull
  public final RelativeLayout container14;

  @NonNull
  public final RelativeLayout container15;

  @NonNull
  public final RelativeLayout container16;

  @NonNull
  public final RelativeLayout container17;

  @NonNull
  public final RelativeLayout container18;

  @NonNull
  public final RelativeLayout container19;

  @NonNull
  public final RelativeLayout container20;

  @NonNull
  public final RelativeLayout container21;

  @NonNull
  public final RelativeLayout container22;

  @NonNull
  public final RelativeLayout container23;

  @NonNull
  public final RelativeLayout container24;

  @NonNull
  public final RelativeLayout container25;

  @NonNull
  public final RelativeLayout container26;

  @NonNull
  public final RelativeLayout container27;

  @NonNull
  public final RelativeLayout container28;

  @NonNull
  public final RelativeLayout container29;

  @NonNull
  public final RelativeLayout container30;

  @NonNull
  public final RelativeLayout container31;

  @NonNull
  public final RelativeLayout container32;

  @NonNull
  public final RelativeLayout container33;

  @NonNull
  public final RelativeLayout container34;

  @NonNull
  public final RelativeLayout container35;

  /**
   * Looked up third from last in bind, under R.id.scrollView, whose entry name keeps the same
   * camel case as the field.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * text34 and text35 are the last views that bind resolves. The constructor receives them as its
   * final two arguments.
   */
  @NonNull
  public final TextViewExt text34;

  @NonNull
  public final TextViewExt text35;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself stores the references with no checks. Parameters are positional and
   * many share a type, so reordering either this list or the call in bind can still compile while
   * putting a view into the wrong field.
   */
  private MainScreenBinding2(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout container1, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull TextViewExt text1, @NonNull RelativeLayout container2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull TextViewExt text2, @NonNull ImageView image5,
      @NonNull ImageView image6, @NonNull TextViewExt text3, @NonNull ImageView image7,
      @NonNull ImageView image8, @NonNull TextViewExt text4, @NonNull RelativeLayout container3,
      @NonNull ImageView image9, @NonNull ImageView image10, @NonNull TextViewExt text5,
      @NonNull ImageView image11, @NonNull TextViewExt text6, @NonNull ImageView image12,
      @NonNull ImageView image13, @NonNull TextViewExt text7, @NonNull ImageView image14,
      @NonNull ImageView image15, @NonNull TextViewExt text8, @NonNull RelativeLayout container4,
      @NonNull ImageView image16, @NonNull TextViewExt text9, @NonNull ImageView image17,
      @NonNull TextViewExt text10, @NonNull RelativeLayout container5, @NonNull ImageView image18,
      @NonNull ImageView image19, @NonNull TextViewExt text11, @NonNull ImageView image20,
      @NonNull ImageView image21, @NonNull TextViewExt text12, @NonNull RelativeLayout container6,
      @NonNull ImageView image22, @NonNull ImageView image23, @NonNull TextViewExt text13,
      @NonNull ImageView image24, @NonNull ImageView image25, @NonNull TextViewExt text14,
      @NonNull RelativeLayout container7, @NonNull ImageView image26, @NonNull TextViewExt text15,
      @NonNull ImageView image27, @NonNull ImageView image28, @NonNull TextViewExt text16,
      @NonNull ImageView image29, @NonNull TextViewExt text17, @NonNull TextViewExt text18,
      @NonNull ImageView image30, @NonNull ImageView image31, @NonNull TextViewExt text19,
      @NonNull ImageView image32, @NonNull ImageView image33, @NonNull TextViewExt text20,
      @NonNull ImageView image34, @NonNull ImageView image35, @NonNull TextViewExt text21,
      @NonNull RelativeLayout container8, @NonNull ImageView image36, @NonNull TextViewExt text22,
      @NonNull ImageView image37, @NonNull TextViewExt text23, @NonNull ImageView image38,
      @NonNull TextViewExt text24, @NonNull ImageView image39, @NonNull TextViewExt text25,
      @NonNull ImageView image40, @NonNull TextViewExt text26, @NonNull ImageView image41,
      @NonNull ImageView image42, @NonNull ImageView image43, @NonNull TextViewExt text27,
      @NonNull RelativeLayout container9, @NonNull ImageView image44, @NonNull ImageView image45,
      @NonNull TextViewExt text28, @NonNull ImageView image46, @NonNull ImageView image47,
      @NonNull TextViewExt text29, @NonNull ImageView image48, @NonNull ImageView image49,
      @NonNull TextViewExt text30, @NonNull ImageView image50, @NonNull ImageView image51,
      @NonNull TextViewExt text31, @NonNull RelativeLayout container10, @NonNull ImageView image52,
      @NonNull ImageView image53, @NonNull TextViewExt text32, @NonNull RelativeLayout container11,
      @NonNull ImageView image54, @NonNull TextViewExt text33, @NonNull RelativeLayout container12,
      @NonNull Banner adBanner, @NonNull DrawerLayout drawer, @NonNull ImageView image55,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout container13,
      @NonNull RelativeLayout container14, @NonNull RelativeLayout container15,
      @NonNull RelativeLayout container16, @NonNull RelativeLayout container17,
      @NonNull RelativeLayout container18, @NonNull RelativeLayout container19,
      @NonNull RelativeLayout container20, @NonNull RelativeLayout container21,
      @NonNull RelativeLayout container22, @NonNull RelativeLayout container23,
      @NonNull RelativeLayout container24, @NonNull RelativeLayout container25,
      @NonNull RelativeLayout container26, @NonNull RelativeLayout container27,
      @NonNull RelativeLayout container28, @NonNull RelativeLayout container29,
      @NonNull RelativeLayout container30, @NonNull RelativeLayout container31,
      @NonNull RelativeLayout container32, @NonNull RelativeLayout container33,
      @NonNull RelativeLayout container34, @NonNull RelativeLayout container35,
      @NonNull ScrollView scrollView, @NonNull TextViewExt text34, @NonNull TextViewExt text35) {
    // Assignments follow parameter order one to one. A new field needs a parameter, an assignment
    // here, and a matching lookup and argument in bind; otherwise the final field stays unassigned
    // and compilation fails.
    this.rootView = rootView;
    this.divider = divider;
    this.container1 = container1;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.container2 = container2;
    this.image3 = image3;
    this.image4 = image4;
    this.text2 = text2;
    this.image5 = image5;
    this.image6 = image6;
    this.text3 = text3;
    this.image7 = image7;
    this.image8 = image8;
    this.text4 = text4;
    this.container3 = container3;
    this.image9 = image9;
    this.image10 = image10;
    this.text5 = text5;
    this.image11 = image11;
    this.text6 = text6;
    this.image12 = image12;
    this.image13 = image13;
    this.text7 = text7;
    this.image14 = image14;
    this.image15 = image15;
    this.text8 = text8;
    this.container4 = container4;
    this.image16 = image16;
    this.text9 = text9;
    this.image17 = image17;
    this.text10 = text10;
    this.container5 = container5;
    this.image18 = image18;
    this.image19 = image19;
    this.text11 = text11;
    this.image20 = image20;
    this.image21 = image21;
    this.text12 = text12;
    this.container6 = container6;
    this.image22 = image22;
    this.image23 = image23;
    this.text13 = text13;
    this.image24 = image24;
    this.image25 = image25;
    this.text14 = text14;
    this.container7 = container7;
    this.image26 = image26;
    this.text15 = text15;
    this.image27 = image27;
    this.image28 = image28;
    this.text16 = text16;
    this.image29 = image29;
    this.text17 = text17;
    this.text18 = text18;
    this.image30 = image30;
    this.image31 = image31;
    this.text19 = text19;
    this.image32 = image32;
    this.image33 = image33;
    this.text20 = text20;
    this.image34 = image34;
    this.image35 = image35;
    this.text21 = text21;
    this.container8 = container8;
    this.image36 = image36;
    this.text22 = text22;
    this.image37 = image37;
    this.text23 = text23;
    this.image38 = image38;
    this.text24 = text24;
    this.image39 = image39;
    this.text25 = text25;
    this.image40 = image40;
    this.text26 = text26;
    this.image41 = image41;
    this.image42 = image42;
    this.image43 = image43;
    this.text27 = text27;
    this.container9 = container9;
    this.image44 = image44;
    this.image45 = image45;
    this.text28 = text28;
    this.image46 = image46;
    this.image47 = image47;
    this.text29 = text29;
    this.image48 = image48;
    this.image49 = image49;
    this.text30 = text30;
    this.image50 = image50;
    this.image51 = image51;
    this.text31 = text31;
    this.container10 = container10;
    this.image52 = image52;
    this.image53 = image53;
    this.text32 = text32;
    this.container11 = container11;
    this.image54 = image54;
    this.text33 = text33;
    // Receives the same object as rootView, because bind passes the root, cast to RelativeLayout,
    // in both argument positions.
    this.container12 = container12;
    // adBanner and drawer are stored exactly as found. The constructor calls nothing on either
    // view, so any setup they need happens after bind returns.
    this.adBanner = adBanner;
    this.drawer = drawer;
    this.image55 = image55;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.progressBar = progressBar;
    this.container13 = container13;
    this.container14 = container14;
    this.container15 = container15;
    this.container16 = container16;
    this.container17 = container17;
    this.container18 = container18;
    this.container19 = container19;
    this.container20 = container20;
    this.container21 = container21;
    this.container22 = container22;
    this.container23 = container23;
    this.container24 = container24;
    this.container25 = container25;
    this.container26 = container26;
    this.container27 = container27;
    this.container28 = container28;
    this.container29 = container29;
    this.container30 = container30;
    this.container31 = container31;
    this.container32 = container32;
    this.container33 = container33;
    this.container34 = container34;
    this.container35 = container35;
    this.scrollView = scrollView;
    this.text34 = text34;
    this.text35 = text35;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to RelativeLayout so that callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a free-standing view tree by delegating to the three-argument form. The caller is left
   * to add getRoot to a hierarchy.
   */
  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means LayoutInflater has no container to build layout
    // parameters from, so the root starts without them.
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller choose the parent and whether to attach. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach, so inflate
    // returns the layout's own root rather than parent. Passing parent still lets LayoutInflater
    // create layout parameters for the root that suit that parent's type.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    // Attaching is done by hand after inflation. This keeps root pointing at the inflated view
    // whether or not it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. In the attaching case, a missing child therefore throws only
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built elsewhere, provided its root is a RelativeLayout and it contains
   * every required id. Each lookup goes through ViewBindings.findChildViewById, which searches the
   * root's children and their descendants but not the root itself.
   */
  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is written before each search, so after a break
    // it names the view that was not found.
    int id;
    // Labeled block used as a single exit for failures: any break jumps past the return to the
    // error code below. The label and the later String variable share the name missingId, which
    // Java allows because labels and local variables live in separate namespaces.
    missingId: {
      // Example: if the tree has divider, container1, image1 and image2 but no view with
      // R.id.text1, the first four searches succeed. id is then set to R.id.text1, that search
      // returns null, and the break leaves id at R.id.text1 for the error message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      // A null result means no such descendant exists. The break skips every remaining lookup, so
      // only the first missing view is reported, even when several are absent.
      if (divider == null) {
        break missingId;
      }

      id = R.id.container1;
      // The generic result type is inferred from the local's declared type, so the cast happens on
      // this assignment. A view of the wrong class under this id fails with ClassCastException and
      // never reaches the null check.
      RelativeLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      // ImageView lookups follow the same three steps: set id, search, break on null. Searches run
      // in field declaration order, and that order decides which id is reported when more than one
      // is missing.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextViewExt text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RelativeLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextViewExt text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextViewExt text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextViewExt text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Every search starts again from rootView, not from the container found just before. A view
      // is found wherever it sits under the root, and it need not be inside the preceding
      // container.
      id = R.id.container3;
      RelativeLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.image9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.image10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextViewExt text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.image11;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextViewExt text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.image12;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.image13;
      ImageView image13 = ViewBindings.findChildViewById(rootView, id);
      if (image13 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextViewExt text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.image14;
      ImageView image14 = ViewBindings.findChildViewById(rootView, id);
      if (image14 == null) {
        break missingId;
      }

      id = R.id.image15;
      ImageView image15 = ViewBindings.findChildViewById(rootView, id);
      if (image15 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextViewExt text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.container4;
      RelativeLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.image16;
      ImageView image16 = ViewBindings.findChildViewById(rootView, id);
      if (image16 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextViewExt text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.image17;
      ImageView image17 = ViewBindings.findChildViewById(rootView, id);
      if (image17 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextViewExt text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.container5;
      RelativeLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.image18;
      ImageView image18 = ViewBindings.findChildViewById(rootView, id);
      if (image18 == null) {
        break missingId;
      }

      id = R.id.image19;
      ImageView image19 = ViewBindings.findChildViewById(rootView, id);
      if (image19 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextViewExt text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.image20;
      ImageView image20 = ViewBindings.findChildViewById(rootView, id);
      if (image20 == null) {
        break missingId;
      }

      id = R.id.image21;
      ImageView image21 = ViewBindings.findChildViewById(rootView, id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextViewExt text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.container6;
      RelativeLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = R.id.image22;
      ImageView image22 = ViewBindings.findChildViewById(rootView, id);
      if (image22 == null) {
        break missingId;
      }

      id = R.id.image23;
      ImageView image23 = ViewBindings.findChildViewById(rootView, id);
      if (image23 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextViewExt text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.image24;
      ImageView image24 = ViewBindings.findChildViewById(rootView, id);
      if (image24 == null) {
        break missingId;
      }

      id = R.id.image25;
      ImageView image25 = ViewBindings.findChildViewById(rootView, id);
      if (image25 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextViewExt text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.container7;
      RelativeLayout container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = R.id.image26;
      ImageView image26 = ViewBindings.findChildViewById(rootView, id);
      if (image26 == null) {
        break missingId;
      }

      id = R.id.text15;
      TextViewExt text15 = ViewBindings.findChildViewById(rootView, id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.image27;
      ImageView image27 = ViewBindings.findChildViewById(rootView, id);
      if (image27 == null) {
        break missingId;
      }

      id = R.id.image28;
      ImageView image28 = ViewBindings.findChildViewById(rootView, id);
      if (image28 == null) {
        break missingId;
      }

      id = R.id.text16;
      TextViewExt text16 = ViewBindings.findChildViewById(rootView, id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.image29;
      ImageView image29 = ViewBindings.findChildViewById(rootView, id);
      if (image29 == null) {
        break missingId;
      }

      id = R.id.text17;
      TextViewExt text17 = ViewBindings.findChildViewById(rootView, id);
      if (text17 == null) {
        break missingId;
      }

      id = R.id.text18;
      TextViewExt text18 = ViewBindings.findChildViewById(rootView, id);
      if (text18 == null) {
        break missingId;
      }

      id = R.id.image30;
      ImageView image30 = ViewBindings.findChildViewById(rootView, id);
      if (image30 == null) {
        break missingId;
      }

      id = R.id.image31;
      ImageView image31 = ViewBindings.findChildViewById(rootView, id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.text19;
      TextViewExt text19 = ViewBindings.findChildViewById(rootView, id);
      if (text19 == null) {
        break missingId;
      }

      id = R.id.image32;
      ImageView image32 = ViewBindings.findChildViewById(rootView, id);
      if (image32 == null) {
        break missingId;
      }

      id = R.id.image33;
      ImageView image33 = ViewBindings.findChildViewById(rootView, id);
      if (image33 == null) {
        break missingId;
      }

      id = R.id.text20;
      TextViewExt text20 = ViewBindings.findChildViewById(rootView, id);
      if (text20 == null) {
        break missingId;
      }

      id = R.id.image34;
      ImageView image34 = ViewBindings.findChildViewById(rootView, id);
      if (image34 == null) {
        break missingId;
      }

      id = R.id.image35;
      ImageView image35 = ViewBindings.findChildViewById(rootView, id);
      if (image35 == null) {
        break missingId;
      }

      id = R.id.text21;
      TextViewExt text21 = ViewBindings.findChildViewById(rootView, id);
      if (text21 == null) {
        break missingId;
      }

      // If more than one descendant carries the same id, the child search returns the first match
      // in child order. Only that view is bound, and any others with the id are ignored.
      id = R.id.container8;
      RelativeLayout container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      id = R.id.image36;
      ImageView image36 = ViewBindings.findChildViewById(rootView, id);
      if (image36 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextViewExt text22 = ViewBindings.findChildViewById(rootView, id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.image37;
      ImageView image37 = ViewBindings.findChildViewById(rootView, id);
      if (image37 == null) {
        break missingId;
      }

      id = R.id.text23;
      TextViewExt text23 = ViewBindings.findChildViewById(rootView, id);
      if (text23 == null) {
        break missingId;
      }

      id = R.id.image38;
      ImageView image38 = ViewBindings.findChildViewById(rootView, id);
      if (image38 == null) {
        break missingId;
      }

      id = R.id.text24;
      TextViewExt text24 = ViewBindings.findChildViewById(rootView, id);
      if (text24 == null) {
        break missingId;
      }

      id = R.id.image39;
      ImageView image39 = ViewBindings.findChildViewById(rootView, id);
      if (image39 == null) {
        break missingId;
      }

      id = R.id.text25;
      TextViewExt text25 = ViewBindings.findChildViewById(rootView, id);
      if (text25 == null) {
        break missingId;
      }

      id = R.id.image40;
      ImageView image40 = ViewBindings.findChildViewById(rootView, id);
      if (image40 == null) {
        break missingId;
      }

      id = R.id.text26;
      TextViewExt text26 = ViewBindings.findChildViewById(rootView, id);
      if (text26 == null) {
        break missingId;
      }

      id = R.id.image41;
      ImageView image41 = ViewBindings.findChildViewById(rootView, id);
      if (image41 == null) {
        break missingId;
      }

      // image41, image42 and image43 are looked up back to back. The code enforces no pairing
      // between images and texts, only the order of the searches.
      id = R.id.image42;
      ImageView image42 = ViewBindings.findChildViewById(rootView, id);
      if (image42 == null) {
        break missingId;
      }

      id = R.id.image43;
      ImageView image43 = ViewBindings.findChildViewById(rootView, id);
      if (image43 == null) {
        break missingId;
      }

      id = R.id.text27;
      TextViewExt text27 = ViewBindings.findChildViewById(rootView, id);
      if (text27 == null) {
        break missingId;
      }

      id = R.id.container9;
      RelativeLayout container9 = ViewBindings.findChildViewById(rootView, id);
      if (container9 == null) {
        break missingId;
      }

      id = R.id.image44;
      ImageView image44 = ViewBindings.findChildViewById(rootView, id);
      if (image44 == null) {
        break missingId;
      }

      id = R.id.image45;
      ImageView image45 = ViewBindings.findChildViewById(rootView, id);
      if (image45 == null) {
        break missingId;
      }

      id = R.id.text28;
      TextViewExt text28 = ViewBindings.findChildViewById(rootView, id);
      if (text28 == null) {
        break missingId;
      }

      id = R.id.image46;
      ImageView image46 = ViewBindings.findChildViewById(rootView, id);
      if (image46 == null) {
        break missingId;
      }

      id = R.id.image47;
      ImageView image47 = ViewBindings.findChildViewById(rootView, id);
      if (image47 == null) {
        break missingId;
      }

      id = R.id.text29;
      TextViewExt text29 = ViewBindings.findChildViewById(rootView, id);
      if (text29 == null) {
        break missingId;
      }

      id = R.id.image48;
      ImageView image48 = ViewBindings.findChildViewById(rootView, id);
      if (image48 == null) {
        break missingId;
      }

      id = R.id.image49;
      ImageView image49 = ViewBindings.findChildViewById(rootView, id);
      if (image49 == null) {
        break missingId;
      }

      id = R.id.text30;
      TextViewExt text30 = ViewBindings.findChildViewById(rootView, id);
      if (text30 == null) {
        break missingId;
      }

      id = R.id.image50;
      ImageView image50 = ViewBindings.findChildViewById(rootView, id);
      if (image50 == null) {
        break missingId;
      }

      id = R.id.image51;
      ImageView image51 = ViewBindings.findChildViewById(rootView, id);
      if (image51 == null) {
        break missingId;
      }

      id = R.id.text31;
      TextViewExt text31 = ViewBindings.findChildViewById(rootView, id);
      if (text31 == null) {
        break missingId;
      }

      // container10 is resolved only after all the image and text lookups of container9's run
      // succeed. A failure here names R.id.container10's entry.
      id = R.id.container10;
      RelativeLayout container10 = ViewBindings.findChildViewById(rootView, id);
      if (container10 == null) {
        break missingId;
      }

      id = R.id.image52;
      ImageView image52 = ViewBindings.findChildViewById(rootView, id);
      if (image52 == null) {
        break missingId;
      }

      id = R.id.image53;
      ImageView image53 = ViewBindings.findChildViewById(rootView, id);
      if (image53 == null) {
        break missingId;
      }

      id = R.id.text32;
      TextViewExt text32 = ViewBindings.findChildViewById(rootView, id);
      if (text32 == null) {
        break missingId;
      }

      // container11 is the last container found by id before the root slot below. The
      // constructor's container12 argument is filled from the root instead.
      id = R.id.container11;
      RelativeLayout container11 = ViewBindings.findChildViewById(rootView, id);
      if (container11 == null) {
        break missingId;
      }

      id = R.id.image54;
      ImageView image54 = ViewBindings.findChildViewById(rootView, id);
      if (image54 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextViewExt text33 = ViewBindings.findChildViewById(rootView, id);
      if (text33 == null) {
        break missingId;
      }

      // This slot is the root layout itself, not a child lookup.
      RelativeLayout container12 = (RelativeLayout) rootView;

      // Because the root slot above skips both the id update and a null check, id still holds
      // R.id.text33 until this line. No break can happen in between, so the error path never
      // reports a stale name. The cast above throws ClassCastException if the root is not a
      // RelativeLayout.
      id = R.id.ad_banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // The DrawerLayout must be a descendant. If a layout made it the root, this child search
      // would not find it, and bind would throw for R.id.drawer.
      id = R.id.drawer;
      DrawerLayout drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.image55;
      ImageView image55 = ViewBindings.findChildViewById(rootView, id);
      if (image55 == null) {
        break missingId;
      }

      // The linear layouts are resolved in numeric order. If linearLayout3 and linearLayout6 are
      // both absent, the message names only linearLayout3.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // The id constant here is R.id.progress_bar, so a failure reports that entry name rather
      // than the field name progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Each container lookup from here on runs only after the progress bar has been found. A
      // failure here names the container's own id entry.
      id = R.id.container13;
      RelativeLayout container13 = ViewBindings.findChildViewById(rootView, id);
      if (container13 == null) {
        break missingId;
      }

      id = R.id.container14;
      RelativeLayout container14 = ViewBindings.findChildViewById(rootView, id);
      if (container14 == null) {
        break missingId;
      }

      id = R.id.container15;
      RelativeLayout container15 = ViewBindings.findChildViewById(rootView, id);
      if (container15 == null) {
        break missingId;
      }

      id = R.id.container16;
      RelativeLayout container16 = ViewBindings.findChildViewById(rootView, id);
      if (container16 == null) {
        break missingId;
      }

      id = R.id.container17;
      RelativeLayout container17 = ViewBindings.findChildViewById(rootView, id);
      if (container17 == null) {
        break missingId;
      }

      id = R.id.container18;
      RelativeLayout container18 = ViewBindings.findChildViewById(rootView, id);
      if (container18 == null) {
        break missingId;
      }

      id = R.id.container19;
      RelativeLayout container19 = ViewBindings.findChildViewById(rootView, id);
      if (container19 == null) {
        break missingId;
      }

      id = R.id.container20;
      RelativeLayout container20 = ViewBindings.findChildViewById(rootView, id);
      if (container20 == null) {
        break missingId;
      }

      id = R.id.container21;
      RelativeLayout container21 = ViewBindings.findChildViewById(rootView, id);
      if (container21 == null) {
        break missingId;
      }

      id = R.id.container22;
      RelativeLayout container22 = ViewBindings.findChildViewById(rootView, id);
      if (container22 == null) {
        break missingId;
      }

      id = R.id.container23;
      RelativeLayout container23 = ViewBindings.findChildViewById(rootView, id);
      if (container23 == null) {
        break missingId;
      }

      id = R.id.container24;
      RelativeLayout container24 = ViewBindings.findChildViewById(rootView, id);
      if (container24 == null) {
        break missingId;
      }

      id = R.id.container25;
      RelativeLayout container25 = ViewBindings.findChildViewById(rootView, id);
      if (container25 == null) {
        break missingId;
      }

      id = R.id.container26;
      RelativeLayout container26 = ViewBindings.findChildViewById(rootView, id);
      if (container26 == null) {
        break missingId;
      }

      id = R.id.container27;
      RelativeLayout container27 = ViewBindings.findChildViewById(rootView, id);
      if (container27 == null) {
        break missingId;
      }

      id = R.id.container28;
      RelativeLayout container28 = ViewBindings.findChildViewById(rootView, id);
      if (container28 == null) {
        break missingId;
      }

      id = R.id.container29;
      RelativeLayout container29 = ViewBindings.findChildViewById(rootView, id);
      if (container29 == null) {
        break missingId;
      }

      id = R.id.container30;
      RelativeLayout container30 = ViewBindings.findChildViewById(rootView, id);
      if (container30 == null) {
        break missingId;
      }

      id = R.id.container31;
      RelativeLayout container31 = ViewBindings.findChildViewById(rootView, id);
      if (container31 == null) {
        break missingId;
      }

      id = R.id.container32;
      RelativeLayout container32 = ViewBindings.findChildViewById(rootView, id);
      if (container32 == null) {
        break missingId;
      }

      id = R.id.container33;
      RelativeLayout container33 = ViewBindings.findChildViewById(rootView, id);
      if (container33 == null) {
        break missingId;
      }

      id = R.id.container34;
      RelativeLayout container34 = ViewBindings.findChildViewById(rootView, id);
      if (container34 == null) {
        break missingId;
      }

      id = R.id.container35;
      RelativeLayout container35 = ViewBindings.findChildViewById(rootView, id);
      if (container35 == null) {
        break missingId;
      }

      // Uses the same child search as the others. Reaching this line means every earlier id was
      // present.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text34;
      TextViewExt text34 = ViewBindings.findChildViewById(rootView, id);
      if (text34 == null) {
        break missingId;
      }

      // Last required lookup. When it succeeds, every local passed to the constructor is non-null.
      id = R.id.text35;
      TextViewExt text35 = ViewBindings.findChildViewById(rootView, id);
      if (text35 == null) {
        break missingId;
      }

      // Casts rootView again for the root argument and passes the container12 local, which is the
      // same object, so both fields share it. Argument order must match the constructor's
      // parameter list exactly, because the compiler checks only the types.
      return new MainScreenBinding2((RelativeLayout) rootView, divider, container1, image1, image2,
          text1, container2, image3, image4, text2, image5, image6, text3, image7, image8, text4,
          container3, image9, image10, text5, image11, text6, image12, image13, text7, image14,
          image15, text8, container4, image16, text9, image17, text10, container5, image18, image19,
          text11, image20, image21, text12, container6, image22, image23, text13, image24, image25,
          text14, container7, image26, text15, image27, image28, text16, image29, text17, text18,
          image30, image31, text19, image32, image33, text20, image34, image35, text21, container8,
          image36, text22, image37, text23, image38, text24, image39, text25, image40, text26,
          image41, image42, image43, text27, container9, image44, image45, text28, image46, image47,
          text29, image48, image49, text30, image50, image51, text31, container10, image52, image53,
          text32, container11, image54, text33, container12, adBanner, drawer, image55, linearLayout1,
          linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
          linearLayout8, progressBar, container13, container14, container15, container16, container17,
          container18, container19, container20, container21, container22, container23, container24,
          container25, container26, container27, container28, container29, container30, container31,
          container32, container33, container34, container35, scrollView, text34, text35);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that integer into a name of the form package:type/entry, which can be matched against
    // the layout more easily than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a binding
    // with unset views. With R.id.text1 missing, for example, the message is the fixed prefix
    // followed by a name ending in id/text1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
