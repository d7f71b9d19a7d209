/*
 * Runs one of several callbacks over each item it is given, picked by kind: kind 0 copies a
 * builder annotation's build-method and prefix settings into a BeanInfo, kinds 1 and 2 do nothing,
 * and any other kind adds a channel tab through YoutubeChannelExtractor.addTab. The four fields
 * are shared slots whose meaning depends on the kind and on which constructor filled them.
 */
package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;
import com.alibaba.fastjson2.util.BeanUtils;
import com.alibaba.fastjson2.writer.ObjectWriterBaseModule;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;

public final class AnnotationConsumer implements Consumer {
   public final int kind;
   public final Object annotation;
   public final Object info;
   public final Object processor;

   /**
    * Used for kind 0 and the tab kind; for kind 0, processor is the builder Class, annotation the
    * annotation instance and info the BeanInfo.
    */
   public AnnotationConsumer(int kind, Serializable processor, Object annotation, Object info) {
      this.kind = kind;
      this.annotation = annotation;
      this.info = info;
      this.processor = processor;
   }

   @Override
   public final void accept(Object method) {
      switch (this.kind) {
         case 0:
            // ObjectReaderBaseModule's JSONPOJOBuilder lambda, written out: the builder annotation
            // names the build method and the setter prefix.
            try {
               // Only the buildMethod and withPrefix attributes change the BeanInfo; any Throwable
               // from reading one is swallowed, leaving that setting as it was.
               String methodName = ((Method)method).getName();
               switch (methodName) {
                  case "buildMethod": {
                     String buildMethodName = (String)((Method)method).invoke(this.annotation);
                     ((BeanInfo)this.info).buildMethod = BeanUtils.buildMethod((Class)this.processor, buildMethodName);
                     break;
                  }
                  case "withPrefix": {
                     String withPrefix = (String)((Method)method).invoke(this.annotation);
                     // An empty prefix keeps the BeanInfo's existing builderWithPrefix.
                     if (!withPrefix.isEmpty()) {
                        ((BeanInfo)this.info).builderWithPrefix = withPrefix;
                     }
                     break;
                  }
                  default:
                     break;
               }
            } catch (Throwable ignored) {
            }
            break;
         case 1:
            // ReaderAnnotationProcessor's JsonDeserialize field lambda checks each class through its
            // private processUsing, so this does nothing.
            break;
         case 2:
            // WriterAnnotationProcessor's JsonSerialize bean lambda checks each class through its
            // private processUsing, so this does nothing.
            break;
         default:
            // Here annotation holds the extractor, info the tab list and processor a String, and
            // the accepted item must be a String.
            YoutubeChannelExtractor.addTab((YoutubeChannelExtractor)this.annotation, (ArrayList)this.info, (String)this.processor, (String)method);
      }
   }

   /**
    * Kind 1 stores the reader processor in info and the FieldInfo in processor, the reverse of the
    * kind 2 layout below.
    */
   public AnnotationConsumer(ObjectReaderBaseModule.ReaderAnnotationProcessor readerProcessor, Annotation annotation, FieldInfo fieldInfo) {
      this.kind = 1;
      this.info = readerProcessor;
      this.annotation = annotation;
      this.processor = fieldInfo;
   }

   public AnnotationConsumer(ObjectWriterBaseModule.WriterAnnotationProcessor writerProcessor, Annotation annotation, BeanInfo beanInfo) {
      this.kind = 2;
      this.processor = writerProcessor;
      this.annotation = annotation;
      this.info = beanInfo;
   }
}
