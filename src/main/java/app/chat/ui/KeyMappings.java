package app.chat.ui;

public abstract class KeyMappings {
   public static final androidx.lifecycle.b_2 keyMapper;

   static {
      // reading the field forces KeyMappingSupport to initialize first
      int marker = KeyMappingSupport.marker;
      // Mode 0 delegates nowhere, so this shared fallback cannot recurse.
      KeyCommandMapper mapper = new KeyCommandMapper(0);
      keyMapper = new androidx.lifecycle.b_2(9, mapper);
   }
}
