/*
 * Keeps an ArrayList and a HashSet of the same elements side by side. Every mutating override
 * updates both, while contains and containsAll answer from the set alone instead of scanning the
 * list. The set holds one entry per distinct value, so it matches the list only while each value
 * appears once.
 */
package com.solvato.id3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * List with Hashing. This list keeps a hash set of its elements for fast
 * lookups. Note - do not add same value twice!
 * 
 */
public class HashList<E> extends ArrayList<E>
{
  /**
   * Mirror of the list's elements, used only for membership queries; being transient, it is not
   * written when the list is serialized.
   */
  private transient HashSet<E> set;
  
  public HashList()
  {
    super();
    set = new HashSet<E>();
  }

  public HashList(int initialcapacity)
  {
    super(initialcapacity);
    set = new HashSet<E>(initialcapacity);
  }

  public HashList(Collection<? extends E> c)
  {
    super(c);
    set= new HashSet<E>(c);
  }

  //---------------------------------------------------------------------------
  
  public boolean contains( Object o)
  {
    return set.contains(o);
  }
  
  @Override
  public E set( int index, E element)
  {
    // get(index) runs before super.set so the element being replaced can still be read and dropped
    // from the set; an invalid index throws here before either structure changes.
    set.remove( get(index));
    set.add( element);
      
    return super.set(index, element);
  }

  @Override
  public boolean add( E o)
  {
    set.add(o);
    
    return super.add( o);
  }
  
  @Override
  public void add(int index, E element)
  {
    set.add( element);

    super.add(index, element);
  }

  @Override
  public E remove(int index)
  {
    // The list removal comes first because only it yields the object that must then be dropped
    // from the set.
    Object obj= super.remove( index);
    set.remove( obj);
    
    return (E)obj;
  }

  @Override
  public boolean remove( Object obj)
  {
    set.remove( obj);
    
    return super.remove( obj);
  }

  @Override
  public void clear()
  {
    set.clear();
    
    super.clear();
  }

  @Override
  public boolean addAll( Collection<? extends E> col)
  {
    set.addAll( col);

    return super.addAll( col);
  }

  @Override
  public boolean addAll( int index, Collection<? extends E> col)
  {
    set.addAll( col);

    return super.addAll( index, col);
  }

  @Override
  protected void removeRange( int ib, int ie)
  {
    // subList has to be read before super.removeRange, since afterwards those elements are no
    // longer in the list.
    set.removeAll( subList( ib, ie));
    
    super.removeRange( ib, ie);
  }

  @Override
  public boolean containsAll( Collection<?> col)
  {
    return set.containsAll( col);
  }

  @Override
  public boolean removeAll( Collection<?> col)
  {
    set.removeAll( col);
    
    return super.removeAll( col);
  }

  @Override
  public boolean retainAll( Collection<?> col)
  {
    set.retainAll( col);
    
    return super.retainAll( col);
  }
  
  //---------------------------------------------------------------------------
  
  public static void main( String[] args)
  {
    HashList<String> lst= new HashList<String>();
    
    lst.add( "b1");
    lst.add( "x2");
    lst.add( "a3");
    lst.add( "c4");
    lst.add( "y5");
    
    System.out.println( lst);
  }
}
