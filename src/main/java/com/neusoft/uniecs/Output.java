package com.neusoft.uniecs;

/**
 * Logging sink with and without an attached throwable.
 */
public interface Output
{

     /**
      * 输出log
      * @param mes Object
      * @param th Throwable
      */
     public void log(Object mes,Throwable th);
     /**
      * 输出log
      * @param mes Object
      */
     public void log(Object mes);
}
