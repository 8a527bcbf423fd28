/*
 * Serializable holder for one image record: a path, a file name, two integer ids and a temporary
 * flag. The getters and setters only read and write the fields.
 */
package com.evvezo.Business.goldenCity.httpservice.httpmodel;

import java.io.Serializable;

public class ModelInfoImg implements Serializable {
        private String path;
        private Integer m_id;
        private Integer id;
        private String fileName;
        /**
         * Starts false, so a record counts as non-temporary until setIsTemp(true) is called.
         */
        private boolean isTemp=false;

        public void setIsTemp(boolean temp) {
                isTemp = temp;
        }


        public boolean getIsTemp(){
            return isTemp;
        }


        public String getPath() {
                return path;
        }

        public void setPath(String path) {
                this.path = path;
        }

        public Integer getM_id() {
                return m_id;
        }

        public void setM_id(Integer m_id) {
                this.m_id = m_id;
        }

        public Integer getId() {
                return id;
        }

        public void setId(Integer id) {
                this.id = id;
        }

        public void setFileName(String fileName) {
                this.fileName = fileName;
        }

        public String getFileName() {
                return fileName;
        }
}
