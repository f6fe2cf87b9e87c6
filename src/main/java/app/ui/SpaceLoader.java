package app.ui;

/**
 * Loads a course's word space from its asset files (moved here from androidx/lifecycle/r_2.java, its
 * body 3, which the build leaves out): null where it can't be read, with the failure printed.
 */
public final class SpaceLoader {
   private SpaceLoader() {
   }

   public static Scene load(String space) {
      // A links file that fails to load is passed on as null.
      Object result;
      try {
         Object links;
         try {
            // For a space named "base", this reads space/base.links.bin.
            links = AppContextHolder.readAssetBytes("space/" + space + ".links.bin");
         } catch (Throwable t) {
            links = a.a_2.k(t);
         }
         byte[] linkBytes = (byte[]) (links instanceof kotlin.Result.Failure ? null : links);
         // A failure in any of the other four files, or in parsing, is captured in result
         // instead of being thrown.
         result = AppContextHolder.parseSpaceBinary(AppContextHolder.readAssetBytes("space/" + space + ".points.bin"), AppContextHolder.readAssetText("space/" + space + ".words.txt"), AppContextHolder.readAssetBytes("space/" + space + ".levels.bin"), AppContextHolder.readAssetText("space/" + space + ".topics.json"), linkBytes);
      } catch (Throwable t) {
         result = a.a_2.k(t);
      }

      // A failure is only printed, and the caller then receives null.
      Throwable failure = a8.o_2.a(result);
      if (failure != null) {
         String message = "LexiSpace: " + space + " failed: " + failure;
         System.out.println((Object) message);
      }

      return (Scene) (result instanceof kotlin.Result.Failure ? null : result);
   }
}
