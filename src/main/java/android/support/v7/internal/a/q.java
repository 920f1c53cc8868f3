/*
 * Stores an icon, text, description, custom view, tag and listener on behalf of an owner of type
 * l, plus a position that starts at -1 and is set only through e(int). The icon, text, description
 * and view setters each call C.c(position) on the owner once the position is non-negative. The tag
 * and listener setters only store their value. The resource-id overloads resolve through the owner
 * and then delegate to the matching object setter, and f() passes this object to the owner's c.
 */
package android.support.v7.internal.a;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

public class q extends android.support.v7.app.e {
  private android.support.v7.app.f c;
  private Object d;
  private Drawable e;
  private CharSequence f;
  private CharSequence g;
  private View i;
  final l b;
  /**
   * -1 means no position yet: every setter tests h >= 0, so before e(int) runs, changes are only
   * stored and the owner's C is never called.
   */
  private int h = -1;

  public q(l owner)
  {
    this.b = owner;
  }

  @Override
  public int a()
  {
    return this.h;
  }

  @Override
  public android.support.v7.app.e a(int resId)
  {
    // Resolves the id through the owner's E() and delegates to a(Drawable), so it stores the icon
    // and calls the owner in the same way.
    return a(this.b.E().a(resId));
  }

  @Override
  public android.support.v7.app.e a(Drawable icon)
  {
    this.e = icon;
    if (this.h >= 0)
      this.b.C.c(this.h);
    return this;
  }

  @Override
  public android.support.v7.app.e a(android.support.v7.app.f listener)
  {
    this.c = listener;
    return this;
  }

  @Override
  public android.support.v7.app.e a(View view)
  {
    this.i = view;
    if (this.h >= 0)
      this.b.C.c(this.h);
    return this;
  }

  @Override
  public android.support.v7.app.e a(CharSequence text)
  {
    this.f = text;
    if (this.h >= 0)
      this.b.C.c(this.h);
    return this;
  }

  @Override
  public android.support.v7.app.e a(Object tag)
  {
    this.d = tag;
    return this;
  }

  @Override
  public Drawable b()
  {
    return this.e;
  }

  @Override
  public android.support.v7.app.e b(int resId)
  {
    // Despite the name, b(int) sets the text and not the description: the resolved CharSequence
    // goes to a(CharSequence); d(int) is the description overload.
    return a(this.b.s.getResources().getText(resId));
  }

  @Override
  public android.support.v7.app.e b(CharSequence description)
  {
    this.g = description;
    if (this.h >= 0)
      this.b.C.c(this.h);
    return this;
  }

  @Override
  public android.support.v7.app.e c(int layoutResId)
  {
    // Inflating with a null parent returns a view that is not attached anywhere; a(View) then
    // stores it and calls the owner if positioned.
    return a(LayoutInflater.from(this.b.p()).inflate(layoutResId, null));
  }

  @Override
  public CharSequence c()
  {
    return this.f;
  }

  @Override
  public android.support.v7.app.e d(int resId)
  {
    return b(this.b.s.getResources().getText(resId));
  }

  @Override
  public View d()
  {
    return this.i;
  }

  @Override
  public Object e()
  {
    return this.d;
  }

  /**
   * Only stores the position; it calls nobody, so values set earlier are not pushed to the owner
   * by this call.
   */
  public void e(int position)
  {
    this.h = position;
  }

  @Override
  public void f()
  {
    // Hands this object to the owner's c(), which is the only path from here back into the owner
    // other than C.c.
    this.b.c(this);
  }

  @Override
  public CharSequence g()
  {
    return this.g;
  }

  public android.support.v7.app.f h()
  {
    return this.c;
  }
}
