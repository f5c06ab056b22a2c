/*
 * Binds the settings under the excel.datasource prefix into a mutable bean whose four fields get
 * Lombok-generated accessors.
 */
package com.jk.aync.transport.context;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "excel.datasource")
public class ExcelDataSourceProperties {

    private String url;

    private String username;

    private String password;

    private String driverClassName;
}
